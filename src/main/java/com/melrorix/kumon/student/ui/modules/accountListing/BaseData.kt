package com.melrorix.kumon.student.ui.modules.accountListing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrorix.kumon.student.model.Document

/** The session's base data: the URL that document paths are appended to, and the documents by type. */
@Keep
data class BaseData(
    @SerializedName("document_url")
    val documentUrl: String? = null,
    @SerializedName("documents")
    val documents: List<Document>? = null
)
