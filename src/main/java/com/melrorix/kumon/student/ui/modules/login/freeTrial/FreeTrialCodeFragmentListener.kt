/*
 * Reacts to the result of resending a free-trial code. A success shows the server message, or a
 * default text, in a dialog. A failure or network error shows a dialog whose retry button calls
 * fragment.onRetry(10).
 */
package com.melrorix.kumon.student.ui.modules.login.freeTrial

import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils

class FreeTrialCodeFragmentListener(private val fragment: FreeTrialCodeFragment) : Observer<FreeTrialResult<Any>?> {

    override fun onChanged(result: FreeTrialResult<Any>?) {
        if (result == null) return
        // Cleared before any dialog is shown so a result is handled once; this call re-enters
        // onChanged with null, and the check above ignores it.
        fragment.vmFreeTrial.resendCodeResult.value = null
        val title = fragment.getString(R.string.free_trial_title)
        when (result) {
            is FreeTrialResult.Success ->
                DialogUtils.showDialog(fragment.requireActivity(), title, "", result.message ?: fragment.getString(R.string.free_trial_code_sent))
            is FreeTrialResult.Failure -> retry(title, result.message)
            is FreeTrialResult.NetworkError -> retry(title, result.message)
        }
    }

    private fun retry(title: String, message: String) {
        DialogUtils.showDialog(
            fragment.requireActivity(), title, "", message,
            isActionable = true,
            listener = object : DialogCallback {
                override fun onPositiveButtonClick() = fragment.onRetry(10)
            },
            positiveButtonText = fragment.getString(R.string.otp_retry)
        )
    }
}
