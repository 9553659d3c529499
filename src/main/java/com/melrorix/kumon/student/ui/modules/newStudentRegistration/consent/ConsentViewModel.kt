/*
 * Holds the consent step's lists of consent items, documents and templates for the screen to fill
 * and read. It also saves the registration draft in the view model's coroutine scope and publishes
 * the outcome through consentState.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.consent

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrorix.kumon.data.model.ConsentDocument
import com.melrorix.kumon.data.model.ConsentItem
import com.melrorix.kumon.data.model.ConsentTemplate
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.saveRegistrationDraft
import kotlinx.coroutines.launch

class ConsentViewModel(application: Application) : BaseViewModel(application) {

    var savedConsents = ArrayList<ConsentItem>()
    var consentItems = ArrayList<ConsentItem>()
    var consentDocumentList: List<ConsentDocument> = ArrayList()
    var consentTemplates: List<ConsentTemplate> = ArrayList()

    val consentState = MutableLiveData<Boolean?>()

    fun saveRegistration(registrationData: RegistrationData?) {
        viewModelScope.launch {
            // consentState keeps its old value until saveRegistrationDraft returns. Whatever
            // nullable Boolean it yields is then posted as is, on the main-bound viewModelScope.
            consentState.value = saveRegistrationDraft(registrationData)
        }
    }
}
