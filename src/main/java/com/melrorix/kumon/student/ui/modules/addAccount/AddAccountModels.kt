package com.melrorix.kumon.student.ui.modules.addAccount

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrorix.kumon.student.model.Center

/** The centres' records of a student ID: the student and the centres that hold the ID. */
@Keep
data class StudentLookup(
    @SerializedName("student")
    val student: LookupStudent?,
    @SerializedName("centers")
    val centers: List<Center>?
)

@Keep
data class LookupStudent(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("date_of_birth")
    val dateOfBirth: String?,
    @SerializedName("sys_country_cd")
    val sysCountryCd: String?
)

/** Links a student to the parent. */
@Keep
data class AddAccountRequest(
    @SerializedName("student_id")
    val studentId: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("date_of_birth")
    val dateOfBirth: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("center_id")
    val centerId: String,
    @SerializedName("old_student")
    val oldStudent: Boolean
)

/** Acceptance of the terms document of a country. */
@Keep
data class TermsAcceptRequest(
    @SerializedName("document_type_id")
    val documentTypeId: Int,
    @SerializedName("country_code")
    val countryCode: String
)
