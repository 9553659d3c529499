/*
 * Holds the guardian form state: the list of saved guardians, the guardian being edited with its
 * list position, and the field configuration. Saving attaches the list to the registration draft
 * and reports the result through refreshEvent. GuardianObserver reads that result and then clears
 * it back to null.
 */
package com.app.core.ui.screens.registration.form.guardian

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.core.data.model.GuardianItem
import com.melrorix.kumon.common.model.GuardianFieldConfig
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.saveRegistrationDraft
import kotlinx.coroutines.launch

class GuardianDetailViewModel(application: Application) : BaseViewModel(application) {

    val fieldConfig = ObservableField<GuardianFieldConfig>()
    var guardians = ArrayList<GuardianItem>()

    val currentGuardian = ObservableField(GuardianItem())
    val guardianPosition = ObservableInt(0)

    val refreshEvent = MutableLiveData<Boolean?>()

    fun loadRegistration(registrationData: RegistrationData?) {
        // When registrationData is null the list is not attached, but saveRegistrationDraft is
        // still called with null.
        registrationData?.guardians = guardians
        viewModelScope.launch {
            refreshEvent.value = saveRegistrationDraft(registrationData)
        }
    }
}
