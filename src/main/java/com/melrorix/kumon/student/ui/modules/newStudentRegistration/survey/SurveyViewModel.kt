/*
 * Keeps the survey sections edited through SurveyTitleAdapter and saves them into the registration
 * draft. The result is posted to uiEvent, which SurveyObserver handles and clears.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.survey

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrorix.kumon.common.models.SurveyQuestion
import com.melrorix.kumon.common.models.SurveySection
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.saveRegistrationDraft
import kotlinx.coroutines.launch

class SurveyViewModel(application: Application) : BaseViewModel(application) {

    var sections = ArrayList<SurveySection<SurveyQuestion>>()

    val uiEvent = MutableLiveData<Boolean?>()

    fun saveSurvey(registrationData: RegistrationData?) {
        // The same list object is attached, not a copy, and only when registrationData is
        // non-null. The draft save still runs when it is null.
        registrationData?.survey = sections
        viewModelScope.launch {
            uiEvent.value = saveRegistrationDraft(registrationData)
        }
    }
}
