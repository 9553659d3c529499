/*
 * Loads the student's application form and submits it, publishing results as LiveData. studentId
 * is remembered from the fetch request and used when submitting, so a fetch must come first.
 * centerKidzdbId is set from outside.
 */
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

class EKCApplicationFormViewModel(application: Application) : BaseViewModel(application) {

    val studentApplicationForm = MutableLiveData<ApplicationFormResponse?>()
    var centerKidzdbId: String = ""
    private var studentId: String = ""
    val submitResult = MutableLiveData<Boolean>()
    val message = MutableLiveData<String?>()

    fun fetchStudentApplicationForm(request: StudentApplicationFormRequest) {
        studentId = request.studentId
        viewModelScope.launch {
            callApi(errorText(), { ApiClient.getApiService().getStudentApplicationForm(request) }) {
                // Publishes the response's data, which ApplicationFormObserver uses to fill the
                // form.
                studentApplicationForm.value = it.data
            }
        }
    }

    fun submitApplicationForm(guardianName: String, phone: String, email: String) {
        viewModelScope.launch {
            callApi(errorText(), {
                // termsAccepted is sent as true because performSubmit only calls this once the
                // terms box is checked.
                ApiClient.getApiService().submitApplicationForm(
                    ApplicationFormSubmitRequest(studentId, centerKidzdbId, guardianName, phone, email, true)
                )
            }) {
                // message is set before submitResult, so its snackbar is raised before the screen
                // pops.
                message.value = it.message
                submitResult.value = true
            }
        }
    }

    private fun errorText() = text(R.string.ekc_error_server)
}
