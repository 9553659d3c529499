package app.student.shared.core.ui.modules.more

/**
 * The student's document status from the server: [status] 0 = nothing to accept, 1 = the centre
 * has updated documents the student must view first.
 */
data class StudentStatus(
    val status: Int?,
    val termsCondition: String?,
    val termsUrl: String?,
    val centerName: String?
)

/** Home reply: the home options that are open for the student. */
data class HomeData(val unlockedOptions: List<Int>?)
