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

    /** true once the server kept the survey, false when it did not. */
    val uiEvent = MutableLiveData<Boolean?>()

    /** Saves the survey, keeping the full answer state for a later visit; retry code 38. */
    fun saveSurvey(registrationData: RegistrationData?) {
        registrationData?.survey = sections
        viewModelScope.launch {
            uiEvent.value = saveRegistrationDraft(registrationData)
        }
    }
}
