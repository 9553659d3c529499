/*
 * Request body with one student id, sent by home and level calls.
 */
package app.student.shared.common.model

data class StudentIdRequest(val studentId: String)
