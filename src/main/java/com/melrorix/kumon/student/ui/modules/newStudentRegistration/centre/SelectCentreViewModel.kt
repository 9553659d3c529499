/*
 * Loads centre groups and registration preferences for the centre step and posts both to
 * liveEntity, whose type is Any?. A group list means the picker should be shown, and a
 * RegistrationInfo means preferences were loaded. A failed list load posts an empty list so the
 * screen still leaves loading. A failed preferences call reposts the cached groups.
 */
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
    /**
     * The centre the user picked; it is exposed as mutable so SelectCentreObserver can reselect
     * the draft's centre.
     */
    private val selectedEntry = MutableLiveData<Entry>()

    private val liveEntity = MutableLiveData<Any?>()

    fun getSelectedEntry(): MutableLiveData<Entry> = selectedEntry

    fun getLiveEntity(): LiveData<Any?> = liveEntity

    fun getData() = getEnrollCentreList()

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

    fun getPreferenceData(registrationData: RegistrationData?) {
        registrationData ?: return
        viewModelScope.launch {
            val info = callRegistration { ApiClient.getApiService().getRegistrationPreferences(registrationData) }
            liveEntity.value = info ?: data
        }
    }

    /**
     * Replaces a RegistrationInfo held in liveEntity with the cached groups, so an observer that
     * attaches again does not receive it and navigate forward a second time.
     */
    fun consume() {
        liveEntity.value = data ?: emptyList<CentreGroup>()
    }
}
