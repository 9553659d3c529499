package com.melrorix.kumon.student.ui.modules.newStudentRegistration.personal

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.kumon.mykumon.R

/**
 * Acts on the personal-details save result; null is ignored. Any other value is consumed and
 * re-enables submit, and true also records enrollment step 2 and opens the address screen.
 */
class PersonalDetailObserver(private val fragment: PersonalDetailFragment) : Observer<Boolean?> {
    override fun onChanged(saved: Boolean?) {
        saved ?: return
        // Resetting to null makes the result one-shot, so a re-subscribed observer does not
        // navigate again.
        fragment.personalDetailViewModel.resultLiveData.value = null
        fragment.setSubmitEnabled(true)
        if (saved) {
            fragment.newStudentRegistrationFragment?.saveEnrollmentStep(2)
            fragment.findNavController().navigate(R.id.addressDetailFragment)
        }
    }
}
