/*
 * Gson model pairing a social media type's id with its name.
 */
package com.melrorix.kumon.common.data_classes

import com.google.gson.annotations.SerializedName

data class SocialMediaType(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
