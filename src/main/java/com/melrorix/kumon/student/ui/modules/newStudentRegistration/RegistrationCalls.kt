package com.melrorix.kumon.student.ui.modules.newStudentRegistration

import android.app.Application
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.ui.base.BaseViewModel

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

internal suspend fun BaseViewModel.saveRegistrationDraft(registrationData: RegistrationData?): Boolean {
    registrationData ?: return false
    return callRegistration { ApiClient.getApiService().saveRegistrationDraft(registrationData) } != null
}
