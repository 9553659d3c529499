package com.melrorix.kumon.student.ui.modules.login.freeTrial

import android.view.View

/** "Resend code": asks for a code for the screen's country (request code 10). */
class ResendCodeClickListener(private val fragment: FreeTrialCodeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.onRetry(10)
    }
}
