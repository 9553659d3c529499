package app.student.shared.domain.level

/**
 * A request the student can make from the home screen: id "43" is the centre request, "44" the
 * level request.
 */
data class LevelType(
    val id: String,
    val title: String,
    val subTitle: String,
    val items: List<Any>,
    val code: String
)
