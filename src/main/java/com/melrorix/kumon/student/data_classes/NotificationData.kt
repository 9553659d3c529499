package com.melrorix.kumon.student.data_classes

import com.google.gson.annotations.SerializedName

/** One notification of the list; [isSelected] is local selection state, never sent. */
data class NotificationData(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("read_status") var readStatus: String,
    @SerializedName("data") val data: NotificationTarget,
    @Transient var isSelected: Boolean = false
)

/** Where a notification leads: [type] decides the screen, the other fields its arguments. */
data class NotificationTarget(
    @SerializedName("type") val type: String,
    @SerializedName("student_id") val studentId: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("subject_code") val subjectCode: String?,
    @SerializedName("record_id") val recordId: String?
)

/** A page of notifications and the server's total. */
data class NotificationPage(
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("notifications") val notifications: ArrayList<NotificationData>?
)

/** Body of the read/delete calls: the notification ids. */
data class NotificationIdsRequest(
    @SerializedName("ids") val ids: List<Int>
)
