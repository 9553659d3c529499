package com.melrorix.kumon.student.ui.modules.login.freeTrial

import com.google.gson.annotations.SerializedName

/** Body of the free-trial code request: the chosen country (sys_country_cd) and this device. */
data class FreeTrialCodeRequest(
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("device_id")
    val deviceId: String
)

/** Body of the free-trial code check. */
data class FreeTrialVerifyRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("device_token")
    val deviceToken: String
)

/** The trial session the server grants for a right code. */
data class FreeTrialSession(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("document_url")
    val documentUrl: String? = null,
    @SerializedName("free_trial_code")
    val freeTrialCode: String? = null,
    @SerializedName("country_code")
    val countryCode: String? = null
)
