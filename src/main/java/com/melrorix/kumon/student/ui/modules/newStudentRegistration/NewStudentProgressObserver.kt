/*
 * Passes each non-null step to saveEnrollmentStep and ignores null.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration

import androidx.lifecycle.Observer

class NewStudentProgressObserver(private val fragment: NewStudentRegistrationFragment) : Observer<Int?> {
    override fun onChanged(step: Int?) {
        step ?: return
        fragment.saveEnrollmentStep(step)
    }
}
