/*
 * Helpers for registration view models. callRegistration runs a call through callApi with a
 * handler that shows the no-network message, and returns the response data or null.
 * saveRegistrationDraft returns false for a null draft and otherwise true only when the save
 * returned data.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration

import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.ui.base.BaseViewModel

internal suspend fun <T> BaseViewModel.callRegistration(call: suspend () -> ApiResponse<T>): T? =
    callApi("", call, { showError(text(R.string.error_no_network_available)) }) { it.data }

internal suspend fun BaseViewModel.saveRegistrationDraft(registrationData: RegistrationData?): Boolean {
    registrationData ?: return false
    return callRegistration { ApiClient.getApiService().saveRegistrationDraft(registrationData) } != null
}
