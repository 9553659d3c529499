package com.melrorix.kumon.student.ui.modules.login

import com.google.gson.annotations.SerializedName

/**
 * Data of a successful login: either the session (access token, documents URL) or, for a device not yet
 * verified, the one-time password challenge (email, otp_timer in seconds, device_detail_id).
 */
data class LoginResponse(
    @SerializedName("otp_required")
    val otpRequired: Boolean = false,
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("document_url")
    val documentUrl: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("otp_timer")
    val otpTimer: String? = null,
    @SerializedName("device_detail_id")
    val deviceDetailId: Int = 0
)
