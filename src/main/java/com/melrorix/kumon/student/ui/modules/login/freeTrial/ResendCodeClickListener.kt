/*
 * Sends a resend tap to fragment.onRetry(10), the same call the retry dialog makes.
 */
package com.melrorix.kumon.student.ui.modules.login.freeTrial

import android.view.View

class ResendCodeClickListener(private val fragment: FreeTrialCodeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.onRetry(10)
    }
}
