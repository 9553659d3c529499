package com.melrorix.kumon.common.utils

import android.content.Context
import com.melrorix.kumon.student.model.Document
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Document URLs and a few formatting helpers. */
object DocumentUrlBuilder {

    /** "mm:ss" of [millis]. */
    fun formatTime(context: Context, millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    /** [baseUrl] + "/" + the path of the document of type [documentTypeId], or "" when there is none. */
    fun buildDocumentUrl(documentTypeId: Int, documents: List<Document>, baseUrl: String): String {
        val path = documents.firstOrNull { it.typeId == documentTypeId }?.path
        if (path.isNullOrEmpty()) return ""
        return baseUrl.trimEnd('/') + "/" + path.trimStart('/')
    }

    /** The display name of the country with ISO code [isoCode], or null when unknown. */
    fun getCountryName(context: Context, isoCode: String): String? {
        val name = Locale("", isoCode).displayCountry
        return if (name.isEmpty() || name.equals(isoCode, true)) null else name
    }

    /** Deletes [file] and, for a folder, everything in it. */
    fun clear(file: File) {
        file.deleteRecursively()
    }
}
