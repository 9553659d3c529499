package com.melrorix.kumon.student.ui.modules.otp

import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils

/** Shows an OTP error; when the server could not be reached it offers to repeat the action. */
class OtpErrorObserver(private val fragment: OtpFragment) : Observer<OtpError?> {

    override fun onChanged(error: OtpError?) {
        if (error == null) return
        fragment.otpVM.errorLiveData.value = null
        val title = fragment.getString(R.string.verify_otp)
        if (error.retryAction == 0) {
            DialogUtils.showDialog(fragment.requireActivity(), title, "", error.message)
        } else {
            DialogUtils.showDialog(
                fragment.requireActivity(), title, "", error.message,
                isActionable = true,
                listener = object : DialogCallback {
                    override fun onPositiveButtonClick() = fragment.onRetry(error.retryAction)
                },
                positiveButtonText = fragment.getString(R.string.otp_retry)
            )
        }
    }
}
