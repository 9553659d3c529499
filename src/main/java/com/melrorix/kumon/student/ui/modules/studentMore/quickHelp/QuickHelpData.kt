/*
 * Gson models for the quick help response, which holds a file key and its context slugs, and for a
 * response that holds an optional download URL.
 */
package com.melrorix.kumon.student.ui.modules.studentMore.quickHelp

import com.google.gson.annotations.SerializedName

data class QuickHelpData(
    @SerializedName("file_key") val fileKey: String = "",
    @SerializedName("context_id_slugs") val contextIdSlugs: List<String> = emptyList()
)

data class FileUrl(@SerializedName("url") val url: String? = null)
