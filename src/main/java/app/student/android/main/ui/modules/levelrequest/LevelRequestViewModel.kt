/*
 * Loads a student's levels and sends level requests for the chosen subject. fetchLevels stores a
 * successful response in levelResponse, then clears the selection and emits LEVELS_LOADED;
 * requestLevel checks that a subject is chosen, saves the body in lastRequest and calls
 * retryRequest, which posts the outcome to requestState. A dialog retry can call retryRequest
 * again to resend the same body.
 */
package app.student.android.main.ui.modules.levelrequest

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.student.shared.common.model.StudentIdRequest
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import kotlinx.coroutines.launch

class LevelRequestViewModel(application: Application) : BaseViewModel(application) {

    val event = MutableLiveData<Int>()
    val requestState = MutableLiveData<RequestState>()
    var levelResponse = LevelResponse()
    var selectedSubjectCode = ""
    private var lastRequest: LevelRequestBody? = null

    /**
     * Read from user_db on each access, so every call uses the currently stored id; a missing
     * value becomes an empty string.
     */
    private val studentId: String
        get() = PreferenceHelper.getPreferences("user_db").getString("student_id", "") ?: ""

    fun fetchLevels() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getStudentLevels(StudentIdRequest(studentId))
                if (response.status) {
                    levelResponse.level = response
                } else {
                    showError(response.message ?: "")
                }
            } catch (e: Exception) {
                showError(e.message ?: "")
            }
            // Runs after success and failure alike, so the list observer always hides progress;
            // LiveData notifies even though the event value is always 1.
            selectedSubjectCode = ""
            event.value = LEVELS_LOADED
        }
    }

    fun requestLevel() {
        if (selectedSubjectCode.isEmpty()) {
            requestState.value = RequestState(text(R.string.select_subject_level), 0)
            return
        }
        lastRequest = LevelRequestBody(studentId, selectedSubjectCode)
        retryRequest()
    }

    fun retryRequest() {
        val body = lastRequest ?: return
        viewModelScope.launch {
            requestState.value = try {
                val response = ApiClient.getApiService().requestLevel(body)
                RequestState(response.message ?: "", 29)
            } catch (e: Exception) {
                RequestState(e.message ?: "", 20)
            }
        }
    }

    companion object {
        const val LEVELS_LOADED = 1
    }
}
