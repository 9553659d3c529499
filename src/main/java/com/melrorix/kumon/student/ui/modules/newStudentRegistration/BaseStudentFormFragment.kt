package com.melrorix.kumon.student.ui.modules.newStudentRegistration

import android.view.View
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.data.model.RegistrationInfo
import com.melrorix.kumon.student.ui.base.BaseFragment

/**
 * Base of the wizard's steps. A step runs in the wizard's own nav host, so the wizard is the
 * parent of that host: it holds the registration being built and the step configuration.
 */
abstract class BaseStudentFormFragment : BaseFragment() {

    val newStudentRegistrationFragment: NewStudentRegistrationFragment?
        get() = parentFragment?.parentFragment as? NewStudentRegistrationFragment

    /** The registration being built. */
    val registrationData: RegistrationData?
        get() = newStudentRegistrationFragment?.getNewStudentRegVM()?.registration

    /** The step configuration. */
    val studentInfo: RegistrationInfo?
        get() = newStudentRegistrationFragment?.getNewStudentRegVM()?.liveData?.value

    /** Enables or disables the step's Next button. */
    fun setSubmitEnabled(enabled: Boolean) {
        view?.findViewById<View>(R.id.btnNext)?.isEnabled = enabled
    }

    /** Applies the registration to the bound layout again (e.g. a value set while paused). */
    fun loadContent() {
        getViewDataBinding().invalidateAll()
    }
}
