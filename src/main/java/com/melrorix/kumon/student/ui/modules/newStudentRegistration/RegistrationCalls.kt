package com.melrorix.kumon.student.ui.modules.newStudentRegistration

import android.app.Application
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.ui.base.BaseViewModel

/**
 * Runs one registration call: the data of a good answer, or null after the server's message (or
 * the no-network message) was shown through the view model.
 */
internal suspend fun <T> BaseViewModel.callRegistration(call: suspend () -> ApiResponse<T>): T? {
    return try {
        val response = call()
        if (response.status) {
            response.data
        } else {
            showError(response.message ?: "")
            null
        }
    } catch (e: Exception) {
        showError(getApplication<Application>().getString(R.string.error_no_network_available))
        null
    }
}

/** Sends the registration to the server, which keeps it as the saved draft; true when it did. */
internal suspend fun BaseViewModel.saveRegistrationDraft(registrationData: RegistrationData?): Boolean {
    registrationData ?: return false
    return callRegistration { ApiClient.getApiService().saveRegistrationDraft(registrationData) } != null
}
