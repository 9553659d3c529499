package com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.data.model.ApplicationFormResponse
import com.melrorix.kumon.data.model.StudentApplicationFormRequest
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/** Loads the student's e-application form for one centre and submits it. */
class EKCApplicationFormViewModel(application: Application) : BaseViewModel(application) {

    val studentApplicationForm = MutableLiveData<ApplicationFormResponse?>()
    var centerKidzdbId: String = ""
    private var studentId: String = ""
    val submitResult = MutableLiveData<Boolean>()
    val message = MutableLiveData<String?>()

    fun fetchStudentApplicationForm(request: StudentApplicationFormRequest) {
        studentId = request.studentId
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getStudentApplicationForm(request)
                if (response.status) {
                    studentApplicationForm.value = response.data
                } else {
                    showError(response.message ?: errorText())
                }
            } catch (e: Exception) {
                showError(errorText())
            }
        }
    }

    fun submitApplicationForm(guardianName: String, phone: String, email: String) {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().submitApplicationForm(
                    ApplicationFormSubmitRequest(studentId, centerKidzdbId, guardianName, phone, email, true)
                )
                if (response.status) {
                    message.value = response.message
                    submitResult.value = true
                } else {
                    showError(response.message ?: errorText())
                }
            } catch (e: Exception) {
                showError(errorText())
            }
        }
    }

    private fun errorText() = getApplication<Application>().getString(R.string.ekc_error_server)
}
