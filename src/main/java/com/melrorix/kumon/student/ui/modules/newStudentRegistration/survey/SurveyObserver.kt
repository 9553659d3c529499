/*
 * Handles the survey save result once. Null is skipped; otherwise the event is cleared and
 * progress hidden, and on true enrollment step 6 is recorded and the student details are opened.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.survey

import androidx.lifecycle.Observer

class SurveyObserver(private val fragment: SurveyFragment) : Observer<Boolean?> {
    override fun onChanged(saved: Boolean?) {
        saved ?: return
        fragment.surveyVM.uiEvent.value = null
        fragment.hideProgress()
        if (saved) {
            fragment.newStudentRegistrationFragment?.saveEnrollmentStep(6)
            fragment.newStudentRegistrationFragment?.openStudentDetails()
        }
    }
}
