/*
 * Base for the registration form steps. It finds the registration fragment two parent levels up
 * and reads the shared draft and config from that fragment's view model. Each accessor returns
 * null when the fragment is not nested that way.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration

import android.view.View
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.data.model.RegistrationInfo
import com.melrorix.kumon.student.ui.base.BaseFragment

abstract class BaseStudentFormFragment : BaseFragment() {

    val newStudentRegistrationFragment: NewStudentRegistrationFragment?
        get() = parentFragment?.parentFragment as? NewStudentRegistrationFragment

    val registrationData: RegistrationData?
        get() = newStudentRegistrationFragment?.getNewStudentRegVM()?.registration

    val studentInfo: RegistrationInfo?
        get() = newStudentRegistrationFragment?.getNewStudentRegVM()?.liveData?.value

    fun setSubmitEnabled(enabled: Boolean) {
        view?.findViewById<View>(R.id.btnNext)?.isEnabled = enabled
    }

    fun loadContent() {
        // Re-evaluates every binding expression, so changed registration fields show up on screen.
        getViewDataBinding().invalidateAll()
    }
}
