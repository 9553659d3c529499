/*
 * Fetches the student's user state into userData, optionally loading the honour code message
 * first. Set studentId before calling either entry point, because both requests use it.
 * saveHonourCodeData is a suspend function that runs in the caller's coroutine: it stores the
 * honour code and then reloads the user state. getData only reloads the state, inside
 * viewModelScope.
 */
package com.melrorix.kumon.student.ui.modules.userState

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.constants.DocumentSettings
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import retrofit2.HttpException

class UserStateViewModel(application: Application) : BaseViewModel(application) {

    var studentId = ""
    var userName = ""

    val userData = MutableLiveData<ApiResponse<UserStateData>>()
    var honourCodeUserData = HonourCodeData()

    suspend fun saveHonourCodeData() {
        try {
            val response = ApiClient.getApiService().getHonourCode(studentId)
            // A null data field resets to an empty HonourCodeData, so msg becomes null instead of
            // keeping an earlier message.
            honourCodeUserData = response.data ?: HonourCodeData()
        } catch (e: Exception) {
        }
        // This runs whether or not the honour code request failed.
        loadUserState()
    }

    fun getData() {
        viewModelScope.launch { loadUserState() }
    }

    private suspend fun loadUserState() {
        // userData always receives a response, even on failure: either the server's own response
        // or a built ApiResponse with status false, the shown message and null data.
        userData.value = try {
            val response = ApiClient.getApiService().getUserState(studentId)
            if (!response.status) showError(response.message ?: text(R.string.user_state_error))
            response
        } catch (e: HttpException) {
            // An HTTP error whose code equals DocumentSettings.SESSION_EXPIRED gets the
            // session-expired text; every other HTTP code gets the generic error text.
            val message = if (e.code() == DocumentSettings.SESSION_EXPIRED) text(R.string.user_state_session_expired) else text(R.string.user_state_error)
            showError(message)
            ApiResponse(false, message, null)
        } catch (e: Exception) {
            showError(text(R.string.user_state_error))
            ApiResponse(false, text(R.string.user_state_error), null)
        }
    }
}
