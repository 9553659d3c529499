package com.melrorix.kumon.student.ui.modules.newStudentRegistration

import androidx.lifecycle.Observer

/** Reaching a step keeps the step before it in the locally saved enrollment (numbers 2 to 6). */
class NewStudentProgressObserver(private val fragment: NewStudentRegistrationFragment) : Observer<Int?> {
    override fun onChanged(step: Int?) {
        step ?: return
        fragment.saveEnrollmentStep(step)
    }
}
