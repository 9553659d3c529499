/*
 * Holds a student's registration for the detail screen and the expanded state of each section, and
 * submits the registration.
 */
package com.melrorix.kumon.student.ui.modules.studentDetail

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.callRegistration
import kotlinx.coroutines.launch

class StudentDetailViewModel(application: Application) : BaseViewModel(application) {

    val registration = MutableLiveData<RegistrationData?>()

    val navigateToAction = MutableLiveData<Boolean?>()

    /**
     * Each ObservableBoolean drives one section's expanded state through data binding; all start
     * expanded.
     */
    val expandPersonalDetail = ObservableBoolean(true)
    val expandCentreDetail = ObservableBoolean(true)
    val expandRegisteredGuardianDetail = ObservableBoolean(true)
    val expandAddressDetail = ObservableBoolean(true)
    val expandRegistrationConsentDetail = ObservableBoolean(true)
    val expandRegistrationSurveyDetail = ObservableBoolean(true)

    fun submitRegistration(registrationData: RegistrationData?) {
        // A null registration posts nothing, so StudentDetailObserver is not triggered.
        registrationData ?: return
        viewModelScope.launch {
            // Posts true when callRegistration returns a non-null result and false otherwise; the
            // observer navigates only on true.
            navigateToAction.value =
                callRegistration { ApiClient.getApiService().submitRegistration(registrationData) } != null
        }
    }
}
