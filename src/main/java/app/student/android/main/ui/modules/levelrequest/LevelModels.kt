package app.student.android.main.ui.modules.levelrequest

import com.melrorix.kumon.student.data.remote.ApiResponse

/** A subject of the student with its level; [status] 1 = a next level can be requested. */
data class LevelItem(
    val subjectCode: String,
    val subjectName: String?,
    val levelCode: String?,
    val status: Int
)

/** The last level list the server sent. */
class LevelResponse {
    var level: ApiResponse<List<LevelItem>>? = null
}

/** Body of a level request. */
data class LevelRequestBody(val studentId: String, val subjectCode: String)

/**
 * Outcome of a level request for the screen: the message to show and the alert code its button
 * sends back (0 = none).
 */
data class RequestState(val message: String, val code: Int)
