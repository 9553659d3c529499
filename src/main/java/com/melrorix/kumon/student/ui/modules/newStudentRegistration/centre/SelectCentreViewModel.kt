package com.melrorix.kumon.student.ui.modules.newStudentRegistration.centre

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrorix.kumon.common.entity.CentreGroup
import com.melrorix.kumon.common.entity.Entry
import com.melrorix.kumon.common.model.CentreSelection
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.callRegistration
import kotlinx.coroutines.launch

class SelectCentreViewModel(application: Application) : BaseViewModel(application) {

    var data: List<CentreGroup>? = null
    var selectedList = ArrayList<CentreSelection>()
    val countryName = ObservableField<String>()
    private val selectedEntry = MutableLiveData<Entry>()

    /** The centres once loaded (a list of groups), then the configuration of the chosen centre. */
    private val liveEntity = MutableLiveData<Any?>()

    fun getSelectedEntry(): MutableLiveData<Entry> = selectedEntry

    fun getLiveEntity(): LiveData<Any?> = liveEntity

    /** Loads the centres of the user's country; retry code 5. */
    fun getData() = getEnrollCentreList()

    /** Loads the centres of the user's country; retry code 9. */
    fun getEnrollCentreList() {
        viewModelScope.launch {
            val list = callRegistration { ApiClient.getApiService().getRegistrationCentres() }
            if (list == null) {
                liveEntity.value = emptyList<CentreGroup>()
                return@launch
            }
            countryName.set(list.countryName)
            data = list.groups
            liveEntity.value = list.groups ?: emptyList<CentreGroup>()
        }
    }

    /** Keeps the centre step on the server and gets that centre's configuration; retry code 38. */
    fun getPreferenceData(registrationData: RegistrationData?) {
        registrationData ?: return
        viewModelScope.launch {
            val info = callRegistration { ApiClient.getApiService().getRegistrationPreferences(registrationData) }
            liveEntity.value = info ?: data
        }
    }

    /** Marks the configuration as handled, so a view made again does not move on twice. */
    fun consume() {
        liveEntity.value = data ?: emptyList<CentreGroup>()
    }
}
