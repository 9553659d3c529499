/*
 * Handles the address save result. It clears the result so it fires once and hides progress. On
 * success it records step 3 and opens the guardian step; on false it stays on the form.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.address

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.kumon.mykumon.R

class AddressDetailObserver(private val fragment: AddressDetailFragment) : Observer<Boolean?> {
    override fun onChanged(saved: Boolean?) {
        saved ?: return
        ViewModelProvider(fragment).get(AddressDetailViewModel::class.java).saveResult.value = null
        fragment.hideProgress()
        if (saved) {
            fragment.newStudentRegistrationFragment?.saveEnrollmentStep(3)
            fragment.findNavController().navigate(R.id.guardianDetailFragment)
        }
    }
}
