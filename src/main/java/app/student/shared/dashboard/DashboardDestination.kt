/*
 * One dashboard tile: type, icon resource, label and lock state.
 */
package app.student.shared.dashboard

data class DashboardDestination(
    val destinationType: Int,
    val iconId: Int,
    val name: String,
    val is_locked: Boolean
)
