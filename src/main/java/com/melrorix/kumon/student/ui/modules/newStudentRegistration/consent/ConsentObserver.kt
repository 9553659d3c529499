/*
 * Handles the consent save result once by clearing it. On success it records step 5, then opens
 * student details when nextButtonText is null, or the survey step when it is set.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.consent

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.kumon.mykumon.R

class ConsentObserver(private val fragment: ConsentFragment) : Observer<Boolean?> {
    override fun onChanged(saved: Boolean?) {
        saved ?: return
        fragment.consentViewModel.consentState.value = null
        fragment.hideProgress()
        if (!saved) return
        val parent = fragment.newStudentRegistrationFragment
        parent?.saveEnrollmentStep(5)
        if (fragment.studentInfo?.nextButtonText == null) {
            parent?.openStudentDetails()
        } else {
            fragment.findNavController().navigate(R.id.surveyFragment)
        }
    }
}
