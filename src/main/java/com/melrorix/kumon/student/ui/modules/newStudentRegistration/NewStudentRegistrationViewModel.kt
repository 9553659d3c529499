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

/** The wizard's state: the registration being built, its configuration and the step reached. */
class NewStudentRegistrationViewModel(application: Application) : BaseViewModel(application) {

    var registration = RegistrationData()
    var enrollmentItems: ArrayList<EnrollmentItem> = ArrayList()
    var step = 0
    var qrCodeData = ""
    var currentCountry = ""

    /** The step configuration; a centre step that moves on replaces it with the centre's one. */
    val liveData = MutableLiveData<RegistrationInfo>()

    /** Highest step reached; each rise is posted on progressLiveData. */
    val progress = ObservableInt(0)
    val progressLiveData = MutableLiveData<Int>()

    init {
        progress.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                progressLiveData.value = progress.get()
            }
        })
        onNextClicked()
    }

    /** Loads the configuration (with the draft the server holds); retry code 37. */
    fun onNextClicked() {
        viewModelScope.launch {
            callRegistration { ApiClient.getApiService().getRegistrationConfig() }?.let {
                liveData.value = it
            }
        }
    }
}
