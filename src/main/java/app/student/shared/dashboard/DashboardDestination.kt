package app.student.shared.dashboard

/**
 * One tile of the student home: [destinationType] is its index in the options array, which
 * decides where a click goes.
 */
data class DashboardDestination(
    val destinationType: Int,
    val iconId: Int,
    val name: String,
    val is_locked: Boolean
)
