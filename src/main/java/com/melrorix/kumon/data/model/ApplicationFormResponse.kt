package com.melrorix.kumon.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The e-application form of one student at one centre. */
data class ApplicationFormResponse(
    @SerializedName("details")
    val details: ApplicationFormDetails?
) : Serializable

/** The form's fields as stored, and its terms document. */
data class ApplicationFormDetails(
    @SerializedName("document_path")
    val documentPath: String?,
    @SerializedName("document_title")
    val documentTitle: String?,
    @SerializedName("student_name")
    val studentName: String?,
    @SerializedName("center_name")
    val centerName: String?,
    @SerializedName("guardian_name")
    val guardianName: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?
) : Serializable
