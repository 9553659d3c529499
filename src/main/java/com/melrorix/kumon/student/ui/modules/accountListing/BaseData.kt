package com.melrorix.kumon.student.ui.modules.accountListing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The session's base data: the URL that document paths are appended to. */
@Keep
data class BaseData(
    @SerializedName("document_url")
    val documentUrl: String? = null
)
