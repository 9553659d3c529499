package com.melrorix.kumon.student.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A document the server offers (terms and the like), by type. */
@Keep
data class Document(
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("path")
    val path: String?
)
