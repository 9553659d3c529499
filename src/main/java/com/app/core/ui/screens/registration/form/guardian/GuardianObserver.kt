/*
 * Reacts to the guardian save result by hiding progress. On success it also hides tvUpdateGuardian
 * and starts a blank guardian. The list and the guardian views are refreshed in either case.
 */
package com.app.core.ui.screens.registration.form.guardian

import androidx.lifecycle.Observer
import com.app.core.data.model.GuardianItem
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.guardian.GuardianDetailFragment

class GuardianObserver(private val fragment: GuardianDetailFragment) : Observer<Boolean?> {
    override fun onChanged(saved: Boolean?) {
        saved ?: return
        val viewModel = fragment.guardianDetailVM
        // Resetting to null marks the result as consumed. The null delivery that follows returns
        // at the first line, so each result is handled only once.
        viewModel.refreshEvent.value = null
        fragment.hideProgress()
        if (saved) {
            GuardianDetailFragment.getBinding(fragment).tvUpdateGuardian.visibility = android.view.View.GONE
            viewModel.currentGuardian.set(GuardianItem())
        }
        GuardianDetailFragment.getBinding(fragment).rcGuardians.adapter?.notifyDataSetChanged()
        fragment.updateGuardianViews()
    }
}
