/*
 * Data for the student dashboard: header info with the center name and unread count, and one entry
 * per subject with its level and status.
 */
package com.melrorix.kumon.student.ui.modules.studentDashBoard

data class DashboardInfo(
    val centerName: String?,
    val unreadNotifications: Int
)

data class DashboardSubject(
    val subjectCode: String?,
    val subjectName: String?,
    val levelCode: String?,
    val levelName: String?,
    val status: Int
)
