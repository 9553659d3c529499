package com.melrorix.kumon.student.model

import androidx.room.Embedded
import androidx.room.Entity

/**
 * An audio lesson of a student's level, stored in the `Audio` table keyed by (studentId, subjectAudioId).
 */
@Entity(primaryKeys = ["studentId", "subjectAudioId"])
data class Audio(
    val audioFile: String,
    val oldAudioFile: String?,
    val audioFileName: String,
    val isDownloaded: Boolean,
    val isPlayed: Boolean,
    val isSkitCompleted: Boolean,
    val subjectAudioId: Int,
    val subjectCd: String,
    val sysCountryCd: String,
    val audioDuration: String?,
    val studentId: String,
    val levelCode: String,
    val isSkitPlaySynced: Boolean?,
    val skitPlayedDate: String?,
    val skitPlayedTimeZone: String?,
    @Embedded(prefix = "skit_")
    val skit: Skit?
)

/**
 * The skit that goes with an audio lesson, stored in the `skit_` columns.
 */
data class Skit(
    val audioFile: String?,
    val oldAudioFile: String?,
    val audioFileName: String?,
    val audioDuration: String?
)
