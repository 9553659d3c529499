/*
 * JSON models for the notification list. A page carries a total count and an optional list. Each
 * notification carries a target describing what it refers to. The id request is the body for
 * marking notifications read or deleting them.
 */
package com.melrorix.kumon.student.data_classes

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("read_status") var readStatus: String,
    @SerializedName("data") val data: NotificationTarget,
    @Transient var isSelected: Boolean = false
)

data class NotificationTarget(
    @SerializedName("type") val type: String,
    @SerializedName("student_id") val studentId: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("subject_code") val subjectCode: String?,
    @SerializedName("record_id") val recordId: String?
)

data class NotificationPage(
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("notifications") val notifications: ArrayList<NotificationData>?
)

data class NotificationIdsRequest(
    @SerializedName("ids") val ids: List<Int>
)
