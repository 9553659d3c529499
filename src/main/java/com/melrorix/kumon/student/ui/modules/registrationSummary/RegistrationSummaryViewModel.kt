/*
 * Loads, cancels and deletes a student's registration. setStudentId must be called first, because
 * every call sends studentId and it starts empty. request and call wrap each API call: a thrown
 * call becomes a null response, and failures end up as text in errorEvent. A successful cancel
 * reloads the summary.
 */
package com.melrorix.kumon.student.ui.modules.registrationSummary

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class RegistrationSummaryViewModel(application: Application) : BaseViewModel(application) {

    private var studentId = ""
    val registrationData = MutableLiveData<RegistrationData?>()

    val errorEvent = MutableLiveData<String?>()

    fun setStudentId(id: String) {
        studentId = id
    }

    fun loadRegistrationSummary() {
        request({ ApiClient.getApiService().getRegistrationSummary(studentId) }) {
            registrationData.value = it
        }
    }

    fun cancelRequest() {
        request({ ApiClient.getApiService().cancelRegistration(mapOf("studentId" to studentId)) }) {
            loadRegistrationSummary()
        }
    }

    fun deleteRequest() {
        viewModelScope.launch {
            val response = call { ApiClient.getApiService().deleteRegistration(mapOf("studentId" to studentId)) }
            if (response?.status == true) registrationData.value = null
            // errorEvent is set on success too, with the server message. The no-network text is
            // used when the message is null or the call threw. With registrationData null, the
            // error observer's dialog then goes back.
            errorEvent.value = response?.message ?: text(R.string.error_no_network_available)
        }
    }

    private fun <T> request(api: suspend () -> ApiResponse<T>, onSuccess: (T?) -> Unit) {
        viewModelScope.launch {
            val response = call(api)
            if (response?.status == true) {
                onSuccess(response.data)
            } else {
                // A thrown call arrives here as null, so the no-network text is used; a failed
                // response with a null message uses it as well.
                errorEvent.value = response?.message
                    ?: text(R.string.error_no_network_available)
            }
        }
    }

    /**
     * Turns any exception into null, so callers cannot tell a thrown call from an absent response.
     */
    private suspend fun <T> call(api: suspend () -> ApiResponse<T>): ApiResponse<T>? =
        try {
            api()
        } catch (e: Exception) {
            null
        }
}
