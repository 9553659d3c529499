package com.melrorix.kumon.student.ui.modules.otp

import android.view.View

/** The toolbar's back icon: leaves the OTP screen for the login screen. */
class OtpProceedClickListener(private val fragment: OtpFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
