package com.melrorix.kumon.student.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The student the session is about. */
@Keep
data class StudentDetail(
    @SerializedName("center_id")
    val centerId: String?,
    @SerializedName("student_id")
    val studentId: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?
)
