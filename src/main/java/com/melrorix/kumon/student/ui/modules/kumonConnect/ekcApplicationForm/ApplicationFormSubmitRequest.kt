package com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm

import com.google.gson.annotations.SerializedName

/** The filled e-application form, with the terms accepted. */
data class ApplicationFormSubmitRequest(
    @SerializedName("student_id")
    val studentId: String,
    @SerializedName("center_kidzdb_id")
    val centerKidzdbId: String,
    @SerializedName("guardian_name")
    val guardianName: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("terms_accepted")
    val termsAccepted: Boolean
)
