package com.melrorix.kumon.student.ui.modules.newaustraliaregistration

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrorix.kumon.student.model.Document

/** The screen's start data: the terms document's path and the session's documents. */
@Keep
data class AusRegistrationSettings(
    @SerializedName("terms_path")
    val termsPath: String?,
    @SerializedName("documents")
    val documents: List<Document>?
)

/** A new Australian student. */
@Keep
data class AusRegistrationRequest(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("instructor_name")
    val instructorName: String,
    @SerializedName("qr_code")
    val qrCode: String,
    @SerializedName("terms_accepted")
    val termsAccepted: Boolean
)
