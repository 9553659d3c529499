/*
 * Reacts to the profile screen's numeric request status. Every change first hides the fragment's
 * progress indicator. Only a status of -1 opens a no-network dialog, and its positive button asks
 * the fragment to retry with -1.
 */
package com.melrorix.kumon.student.ui.modules.profile

import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils

class ApiStatusObserver(private val fragment: MyProfileFragment) : Observer<Int> {
    override fun onChanged(status: Int?) {
        fragment.hideProgress()
        // MyProfileViewModel posts -1 when the profile call throws; 0 and 1 only hide progress.
        if (status == -1) {
            DialogUtils.showDialog(
                fragment.requireActivity(), "", "",
                fragment.getString(R.string.error_no_network_available),
                false, true,
                object : DialogCallback {
                    override fun onPositiveButtonClick() {
                        fragment.onRetry(-1)
                    }
                },
                positiveButtonText = fragment.getString(R.string.otp_retry)
            )
        }
    }
}
