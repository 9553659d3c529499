/*
 * Shapes for student status fields and for the home call's unlocked destination types.
 */
package app.student.shared.core.ui.modules.more

data class StudentStatus(
    val status: Int?,
    val termsCondition: String?,
    val termsUrl: String?,
    val centerName: String?
)

data class HomeData(val unlockedOptions: List<Int>?)
