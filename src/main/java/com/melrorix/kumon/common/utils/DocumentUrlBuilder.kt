/*
 * Small helpers: format a duration as minutes and seconds, join a document path onto a base URL,
 * look up a country's display name, and delete a file tree.
 */
package com.melrorix.kumon.common.utils

import android.content.Context
import com.melrorix.kumon.student.model.Document
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

object DocumentUrlBuilder {

    fun formatTime(context: Context, millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        // Gives the seconds left after whole minutes, so 125000 ms gives 2 minutes and 5 seconds,
        // shown as "02:05". Minutes are not capped at 59.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    fun buildDocumentUrl(documentTypeId: Int, documents: List<Document>, baseUrl: String): String {
        val path = documents.firstOrNull { it.typeId == documentTypeId }?.path
        if (path.isNullOrEmpty()) return ""
        // Trims slashes on both sides so exactly one separates the parts: "base/" plus
        // "/docs/x.pdf" gives "base/docs/x.pdf". Returns "" when no document has the type or its
        // path is empty.
        return baseUrl.trimEnd('/') + "/" + path.trimStart('/')
    }

    fun getCountryName(context: Context, isoCode: String): String? {
        val name = Locale("", isoCode).displayCountry
        // Locale returns an empty name or the code itself when it knows no country name, and both
        // cases become null.
        return if (name.isEmpty() || name.equals(isoCode, true)) null else name
    }

    fun clear(file: File) {
        file.deleteRecursively()
    }
}
