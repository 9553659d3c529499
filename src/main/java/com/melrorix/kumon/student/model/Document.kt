/*
 * Pairs a numeric type id with an optional path, decoded from JSON by serialized names.
 */
package com.melrorix.kumon.student.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Document(
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("path")
    val path: String?
)
