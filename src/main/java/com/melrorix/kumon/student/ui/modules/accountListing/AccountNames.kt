package com.melrorix.kumon.student.ui.modules.accountListing

import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.student.model.CenterInfo.ParentDetails

/** The parent's full name from the row's parent details ("" when there are none). */
fun getParentName(parentDetails: ParentDetails?): String {
    return listOfNotNull(parentDetails?.firstName, parentDetails?.lastName)
        .filter { it.isNotBlank() }
        .joinToString(" ")
}

/** The student's full name; a row without one (a saved draft) is shown under the parent's name. */
fun getStudentName(parentName: String, centerInfo: CenterInfo): String {
    val studentName = listOfNotNull(centerInfo.firstName, centerInfo.lastName)
        .filter { it.isNotBlank() }
        .joinToString(" ")
    return if (studentName.isNotEmpty()) studentName else parentName
}
