package com.melrorix.kumon.student.model

import androidx.room.Entity

/**
 * A subject a student studies, stored in the `Subject` table keyed by (studentId, subjectCode).
 */
@Entity(primaryKeys = ["studentId", "subjectCode"])
data class Subject(
    val status: Int,
    val classStudentId: String,
    val currentLevelCode: String,
    val startingPointLevelCode: String,
    val subjectCode: String,
    val subjectName: String,
    val levelRequest: Int,
    val subjectStatusCode: String,
    val countryAudioStatus: Int,
    val subjectAudioStatus: Int,
    val topic: String?,
    val subjectAudioAvailable: Int,
    val isSelected: Boolean,
    val studentId: String
)
