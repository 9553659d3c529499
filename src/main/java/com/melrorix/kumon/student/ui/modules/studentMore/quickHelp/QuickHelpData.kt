package com.melrorix.kumon.student.ui.modules.studentMore.quickHelp

import com.google.gson.annotations.SerializedName

/** The help file of the current contexts. */
data class QuickHelpData(
    @SerializedName("file_key") val fileKey: String = "",
    @SerializedName("context_id_slugs") val contextIdSlugs: List<String> = emptyList()
)

/** A file's download address. */
data class FileUrl(@SerializedName("url") val url: String? = null)
