/*
 * Holds the student id for a worksheet upload request.
 */
package com.melrorix.kumon.student.ui.modules.profile

data class WorksheetUploadRequest(val studentId: String)
