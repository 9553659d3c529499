/*
 * Handles a guardian row's delete action by removing that position through the fragment and then
 * refreshing its adapter.
 */
package com.app.core.ui.screens.registration.form.guardian

import com.melrorix.kumon.student.ui.modules.newStudentRegistration.guardian.GuardianDetailFragment

class GuardianItemListener(private val fragment: GuardianDetailFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        GuardianDetailFragment.removeGuardian(fragment, position)
        fragment.refreshAdapter()
    }
}
