package com.melrorix.kumon.student.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One row of the account listing: a student linked to the logged-in parent at one centre, with the
 * state of its registration (approvalStatus.code: 2 approved, 10 saved draft, 1 and 3 to 6 other
 * registration states).
 */
@Keep
data class CenterInfo(
    @SerializedName("student_id")
    val studentId: String = "",
    @SerializedName("parent_student_id")
    val parentStudentId: String = "",
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("center_id")
    val centerId: String = "",
    @SerializedName("center_name")
    val centerName: String? = null,
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("profile_image")
    val profileImage: String? = null,
    @SerializedName("approval_status")
    val approvalStatus: ApprovalStatus = ApprovalStatus(),
    @SerializedName("parent_details")
    val parentDetails: ParentDetails? = null
)

@Keep
data class ApprovalStatus(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("name")
    val name: String? = null
)

@Keep
data class ParentDetails(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null
)
