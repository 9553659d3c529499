package com.melrorix.kumon.student.ui.modules.otp

import com.google.gson.annotations.SerializedName

/** Body of the OTP verify and resend calls (the code is empty for a resend). */
data class OtpRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("device_detail_id")
    val deviceDetailId: Int,
    @SerializedName("student_id")
    val studentId: String
)
