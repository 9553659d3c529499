package com.melrorix.kumon.data.model

import com.google.gson.annotations.SerializedName

/** One other form of the student: its name and the link of its page. */
data class KcItem(
    @SerializedName("form_link")
    val formLink: String?,
    @SerializedName("form_name")
    val formName: String?
)
