/*
 * Click handler that sends the activity a back press, leaving this screen.
 */
package com.melrorix.kumon.student.ui.modules.otp

import android.view.View

class OtpProceedClickListener(private val fragment: OtpFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
