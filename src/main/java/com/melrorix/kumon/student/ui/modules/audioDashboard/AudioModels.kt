/*
 * Gson shapes for the audio endpoints: a subject with its nested levels, a single audio track, and
 * the version check answer. AudioDashboardVM copies the integer flags subjectAudioAvailable and
 * audioAvailable unchanged into Subject and LevelStudent rows, and reads the nullable string
 * fields with orEmpty. The extension properties at the end give Subject short read-only aliases
 * for its name, current level code and subject code.
 */
package com.melrorix.kumon.student.ui.modules.audioDashboard

import com.google.gson.annotations.SerializedName
import com.melrorix.kumon.LevelStatus
import com.melrorix.kumon.student.model.Subject

data class AudioSubjectItem(
    @SerializedName("subject_cd") val subjectCode: String,
    @SerializedName("subject_name") val subjectName: String,
    @SerializedName("class_student_id") val classStudentId: String?,
    @SerializedName("current_level_cd") val currentLevelCode: String?,
    @SerializedName("starting_point_level_cd") val startingPointLevelCode: String?,
    @SerializedName("subject_audio_available") val subjectAudioAvailable: Int,
    @SerializedName("levels") val levels: List<AudioLevelItem>?
)

data class AudioLevelItem(
    @SerializedName("id") val id: Int,
    @SerializedName("level_cd") val levelCode: String,
    @SerializedName("level_name") val levelName: String,
    @SerializedName("color_code") val colorCode: String,
    @SerializedName("audio_available") val audioAvailable: Int,
    @SerializedName("days_played") val daysPlayed: Int,
    @SerializedName("status") val status: LevelStatus?
)

data class AudioTrackItem(
    @SerializedName("subject_audio_id") val subjectAudioId: Int,
    @SerializedName("audio_file") val audioFile: String,
    @SerializedName("audio_file_name") val audioFileName: String,
    @SerializedName("audio_duration") val audioDuration: String?,
    @SerializedName("sys_country_cd") val sysCountryCd: String
)

data class AppVersionResponse(
    @SerializedName("is_lower_version") val isLowerVersion: Boolean
)

val Subject.name: String get() = subjectName
val Subject.level: String get() = currentLevelCode
val Subject.code: String get() = subjectCode
