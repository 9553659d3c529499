/*
 * Level request data: list rows, the holder for the list response, the request body, and dialog
 * state where code 0 disables retry.
 */
package app.student.android.main.ui.modules.levelrequest

import com.melrorix.kumon.student.data.remote.ApiResponse

data class LevelItem(
    val subjectCode: String,
    val subjectName: String?,
    val levelCode: String?,
    val status: Int
)

class LevelResponse {
    var level: ApiResponse<List<LevelItem>>? = null
}

data class LevelRequestBody(val studentId: String, val subjectCode: String)

data class RequestState(val message: String, val code: Int)
