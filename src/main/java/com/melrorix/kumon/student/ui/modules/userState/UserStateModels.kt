package com.melrorix.kumon.student.ui.modules.userState

import com.google.gson.annotations.SerializedName

/** The state page of a student: the welcome text and the context-id slogan. */
data class UserStateData(
    @SerializedName("welcome_text")
    val one: String? = null,
    @SerializedName("context_id_slogan")
    val second: String? = null
)

/** The honour code (agreement) text of a student. */
data class HonourCodeData(
    @SerializedName("msg")
    val msg: String? = null
)
