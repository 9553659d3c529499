/*
 * Holds the personal-details form as bindable fields and saves the registration draft
 * asynchronously. The result is posted to resultLiveData, which PersonalDetailObserver handles and
 * resets.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.personal

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrorix.kumon.student.data.model.PersonalData
import com.melrorix.kumon.student.data.model.PersonalFormConfig
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.saveRegistrationDraft
import kotlinx.coroutines.launch

class PersonalDetailViewModel(application: Application) : BaseViewModel(application) {

    val formConfig = ObservableField<PersonalFormConfig>()
    val personalData = ObservableField<PersonalData>()

    /**
     * Null means no pending result. Observers skip null and set it back to null after handling
     * true or false.
     */
    val resultLiveData = MutableLiveData<Boolean?>()

    fun savePersonalDetails(registrationData: RegistrationData?) {
        viewModelScope.launch {
            // The draft passed in is saved as is; nothing from formConfig or personalData is
            // copied into it here.
            resultLiveData.value = saveRegistrationDraft(registrationData)
        }
    }
}
