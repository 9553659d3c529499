/*
 * An option whose id drives routing in OnLevelSelected; title labels center rows.
 */
package app.student.shared.domain.level

data class LevelType(
    val id: String,
    val title: String,
    val subTitle: String,
    val items: List<Any>,
    val code: String
)
