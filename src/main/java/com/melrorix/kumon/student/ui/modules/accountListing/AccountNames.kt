/*
 * Builds display names from first and last name parts, dropping null or blank parts and joining
 * the rest with one space. If a student has no usable name part, for example null and " ", the
 * parent name is used instead.
 */
package com.melrorix.kumon.student.ui.modules.accountListing

import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.student.model.CenterInfo.ParentDetails

fun getParentName(parentDetails: ParentDetails?): String {
    return listOfNotNull(parentDetails?.firstName, parentDetails?.lastName)
        .filter { it.isNotBlank() }
        .joinToString(" ")
}

fun getStudentName(parentName: String, centerInfo: CenterInfo): String {
    val studentName = listOfNotNull(centerInfo.firstName, centerInfo.lastName)
        .filter { it.isNotBlank() }
        .joinToString(" ")
    return if (studentName.isNotEmpty()) studentName else parentName
}
