/*
 * Worksheet models. The upload record is Serializable so it can go into a Bundle or Intent, and it
 * exposes grade and page range only through accessor functions. The subject and option classes
 * describe the choices getWorksheets returns.
 */
package com.melrorix.kumon.student.data_classes

import java.io.Serializable

class WorksheetNewUploadRequest(
    val subjectName: String?,
    private val grade: String,
    private val startPage: String,
    private val endPage: String,
    val pages: ArrayList<String>
) : Serializable {
    fun grade() = grade
    fun startPage() = startPage
    fun endPage() = endPage
}

class WorksheetSubject(val id: String, val name: String, val options: List<WorksheetOption>)

class WorksheetOption(val value: String, val date: String)
