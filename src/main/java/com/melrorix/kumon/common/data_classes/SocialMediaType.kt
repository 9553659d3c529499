package com.melrorix.kumon.common.data_classes

import com.google.gson.annotations.SerializedName

/** A kind of social media account the user can give (id "0" is the "select" placeholder). */
data class SocialMediaType(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
