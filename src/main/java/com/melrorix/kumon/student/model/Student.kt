package com.melrorix.kumon.student.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A student of the signed-in parent, stored in the `Student` table (columns as AppDatabase_Impl creates them).
 */
@Entity
data class Student(
    val additionalName: String?,
    val avatar: String?,
    val firstName: String?,
    val gradeLevel: String?,
    val lastName: String?,
    @PrimaryKey
    val parentStudentId: String,
    val studentId: String,
    val subject: String?,
    val level: String?,
    val sysCountryCode: String,
    val studentKidzdbId: String?,
    @Embedded(prefix = "status")
    val status: StudentStatus
)

/**
 * The student's status, stored in the columns `statusid` and `statusstatus`.
 */
data class StudentStatus(
    val id: Int,
    val status: String
)
