/*
 * Shared state for new student registration: the draft RegistrationData, enrollment items, step
 * and QR data, plus the config in liveData. Creating the view model starts a config load at once.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrorix.kumon.student.data.model.EnrollmentItem
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.data.model.RegistrationInfo
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class NewStudentRegistrationViewModel(application: Application) : BaseViewModel(application) {

    var registration = RegistrationData()
    var enrollmentItems: ArrayList<EnrollmentItem> = ArrayList()
    var step = 0
    var qrCodeData = ""
    var currentCountry = ""

    val liveData = MutableLiveData<RegistrationInfo>()

    val progress = ObservableInt(0)
    val progressLiveData = MutableLiveData<Int>()

    /**
     * Copies the data-binding progress value into progressLiveData so lifecycle-aware observers
     * see it; ObservableInt notifies only when the value actually changes.
     */
    init {
        progress.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                progressLiveData.value = progress.get()
            }
        })
        onNextClicked()
    }

    /**
     * Fetches the registration config; when callRegistration returns null, liveData keeps its
     * previous value.
     */
    fun onNextClicked() {
        viewModelScope.launch {
            callRegistration { ApiClient.getApiService().getRegistrationConfig() }?.let {
                liveData.value = it
            }
        }
    }
}
