package com.melrorix.kumon.data.model

import com.google.gson.annotations.SerializedName

/** Asks for the e-application form of a student at a centre. */
data class StudentApplicationFormRequest(
    @SerializedName("student_id")
    val studentId: String,
    @SerializedName("center_kidzdb_id")
    val centerKidzdbId: String
)
