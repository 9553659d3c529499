package com.app.core.ui.screens.registration.form.guardian

import com.melrorix.kumon.student.ui.modules.newStudentRegistration.guardian.GuardianDetailFragment

/** Delete on a guardian row: removes it and saves the list again. */
class GuardianItemListener(private val fragment: GuardianDetailFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        GuardianDetailFragment.removeGuardian(fragment, position)
        fragment.refreshAdapter()
    }
}
