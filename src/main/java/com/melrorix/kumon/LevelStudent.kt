package com.melrorix.kumon

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index

/**
 * A level of a student's subject, stored in the `LevelStudent` table keyed by
 * (id, studentId, subjectCode, levelCode), with an index on subjectCode.
 */
@Entity(
    primaryKeys = ["id", "studentId", "subjectCode", "levelCode"],
    indices = [Index("subjectCode")]
)
data class LevelStudent(
    val id: Int,
    val colorCode: String,
    val levelCode: String,
    val levelName: String,
    val audioAvailable: Int,
    val subjectCode: String,
    val studentId: String,
    val daysPlayed: Int,
    val dbUpdatedTime: Long,
    @Embedded(prefix = "status_")
    val status: LevelStatus?
)

/**
 * The level's status, stored in the columns `status_id` and `status_name`.
 */
data class LevelStatus(
    val id: Int,
    val name: String
)
