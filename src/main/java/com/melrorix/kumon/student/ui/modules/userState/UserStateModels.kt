/*
 * Gson models for the user state response (welcome text and slogan) and for the honour code
 * message; every field is nullable and defaults to null.
 */
package com.melrorix.kumon.student.ui.modules.userState

import com.google.gson.annotations.SerializedName

data class UserStateData(
    @SerializedName("welcome_text")
    val welcomeText: String? = null,
    @SerializedName("context_id_slogan")
    val contextIdSlogan: String? = null
)

data class HonourCodeData(
    @SerializedName("msg")
    val msg: String? = null
)
