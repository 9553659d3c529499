package com.melrorix.kumon.student.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/** An empty temp image file in the cache, for a camera app to write a photo to. */
fun Context.generateTempFile(prefix: String): File {
    return File.createTempFile(prefix, ".jpg", cacheDir)
}

/** A content URI for a file of the cache, shared through the app's FileProvider. */
fun Context.getFileURI(file: File): Uri {
    return FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
}

/**
 * A chooser of a gallery pick (the picked image comes back as the result's data) and a camera
 * capture into outputUri. isSquare asks the apps that honour it for a square image.
 */
fun getImageChooserIntent(context: Context, isSquare: Boolean, outputUri: Uri): Intent {
    val pickIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    if (isSquare) {
        pickIntent.putExtra("aspectX", 1).putExtra("aspectY", 1)
        cameraIntent.putExtra("aspectX", 1).putExtra("aspectY", 1)
    }
    return Intent.createChooser(pickIntent, null)
        .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
}
