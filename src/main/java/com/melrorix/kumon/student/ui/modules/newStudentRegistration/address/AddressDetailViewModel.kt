/*
 * Backs the address step: it holds the address config and values for data binding, saves the
 * draft, and fills state and city from a postal code lookup.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.address

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrorix.kumon.student.data.model.AddressConfig
import com.melrorix.kumon.student.data.model.AddressValues
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.callRegistration
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.saveRegistrationDraft
import kotlinx.coroutines.launch

class AddressDetailViewModel(application: Application) : BaseViewModel(application) {

    val audAddressConfigData = ObservableField<AddressConfig>()
    val audAddressDetailValues = ObservableField<AddressValues>()

    val saveResult = MutableLiveData<Boolean?>()

    /**
     * Posts true or false to saveResult when the save finishes; AddressDetailObserver then sets it
     * back to null.
     */
    fun updateUserData(registrationData: RegistrationData?) {
        viewModelScope.launch {
            saveResult.value = saveRegistrationDraft(registrationData)
        }
    }

    /**
     * A null country code is sent as an empty string. If the lookup returns nothing, the values
     * are left as they are.
     */
    fun searchPostalCode(countryCode: String?, zipCode: String) {
        viewModelScope.launch {
            val found = callRegistration {
                ApiClient.getApiService().searchPostalCode(countryCode ?: "", zipCode)
            } ?: return@launch
            audAddressDetailValues.get()?.let { values ->
                values.stateCode = found.stateCode
                values.cityCode = found.cityCode
                values.cityLabel = found.cityName
            }
            // Needed because setting fields on the held values object does not notify the
            // ObservableField, so bound views would not refresh.
            audAddressDetailValues.notifyChange()
        }
    }
}
