/*
 * Starts editing a guardian row. The item is taken out of guardians and put in currentGuardian,
 * its index is kept in guardianPosition, and tvUpdateGuardian is made visible.
 */
package com.app.core.ui.screens.registration.form.guardian

import android.view.View
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.guardian.GuardianDetailFragment

class GuardianEditListener(private val fragment: GuardianDetailFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val viewModel = fragment.guardianDetailVM
        viewModel.guardianPosition.set(position)
        // position must be a valid index into guardians, or removeAt throws.
        viewModel.currentGuardian.set(viewModel.guardians.removeAt(position))
        val binding = GuardianDetailFragment.getBinding(fragment)
        binding.rcGuardians.adapter?.notifyDataSetChanged()
        binding.tvUpdateGuardian.visibility = View.VISIBLE
        fragment.updateGuardianViews(true)
    }
}
