/*
 * Gson model pairing a form link with its form name.
 */
package com.melrorix.kumon.data.model

import com.google.gson.annotations.SerializedName

data class KcItem(
    @SerializedName("form_link")
    val formLink: String?,
    @SerializedName("form_name")
    val formName: String?
)
