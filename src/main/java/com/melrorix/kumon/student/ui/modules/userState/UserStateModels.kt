package com.melrorix.kumon.student.ui.modules.userState

import com.google.gson.annotations.SerializedName

data class UserStateData(
    @SerializedName("welcome_text")
    val one: String? = null,
    @SerializedName("context_id_slogan")
    val second: String? = null
)

data class HonourCodeData(
    @SerializedName("msg")
    val msg: String? = null
)
