package com.melrorix.kumon.student.ui.modules.login

import com.google.gson.annotations.SerializedName

/** Body of the login call: email or ID, password, the chosen country, this device and its push token. */
data class LoginRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("sys_country_cd")
    val sysCountryCd: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("device_token")
    val deviceToken: String,
    @SerializedName("app_version")
    val appVersion: String
)
