package app.student.shared.common.model

/** Request body that names the student a call is about. */
data class StudentIdRequest(val studentId: String)
