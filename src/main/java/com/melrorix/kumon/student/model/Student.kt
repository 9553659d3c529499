/*
 * Room entity for a student row keyed by parentStudentId, not studentId, so two rows may share a
 * studentId when their parentStudentId differs. The status is embedded with the prefix "status"
 * and no separator, which gives columns named statusid and statusstatus.
 */
package com.melrorix.kumon.student.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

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

data class StudentStatus(
    val id: Int,
    val status: String
)
