package com.melrorix.kumon.student.ui.modules.studentDashBoard

/** Dashboard header: the student's centre and unread notifications. */
data class DashboardInfo(
    val centerName: String?,
    val unreadNotifications: Int
)

/** A subject the student studies, at its current level. */
data class DashboardSubject(
    val subjectCode: String?,
    val subjectName: String?,
    val levelCode: String?,
    val levelName: String?,
    val status: Int
)
