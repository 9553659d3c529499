/*
 * Request bodies for the notification-setting update and the student deletion. The SerializedName
 * keys fix the JSON field names.
 */
package com.melrorix.kumon.student.ui.modules.settings

import com.google.gson.annotations.SerializedName

data class NotificationSettingRequest(
    @SerializedName("student_id") val studentId: String,
    @SerializedName("parent_student_id") val parentStudentId: String,
    @SerializedName("notification_status") val notificationStatus: Int
)

data class StudentDeleteRequest(
    @SerializedName("student_id") val studentId: String,
    @SerializedName("parent_student_id") val parentStudentId: String
)
