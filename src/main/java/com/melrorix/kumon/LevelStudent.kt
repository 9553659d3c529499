/*
 * Room entity for a student's level in a subject. Each row is keyed by id, student, subject and
 * level together, with an index on subject code.
 */
package com.melrorix.kumon

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index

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
 * Stored inside the LevelStudent row as columns prefixed status_, not as a separate table.
 */
data class LevelStatus(
    val id: Int,
    val name: String
)
