package com.melrorix.kumon.student.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One linked account: a student at a centre. */
@Keep
data class CenterInfo(
    @SerializedName("student_id")
    val studentId: String,
    @SerializedName("parent_student_id")
    val parentStudentId: String,
    @SerializedName("center_id")
    val centerId: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("approval_status")
    val approvalStatus: ApprovalStatus,
    @SerializedName("parent_details")
    val parentDetails: ParentDetails?,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("center_name")
    val centerName: String? = null,
    @SerializedName("profile_image")
    val profileImage: String? = null
) {
    @Keep
    data class ApprovalStatus(
        @SerializedName("code")
        val code: Int,
        @SerializedName("name")
        val name: String? = null
    )

    @Keep
    data class ParentDetails(
        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("last_name")
        val lastName: String?
    )
}
