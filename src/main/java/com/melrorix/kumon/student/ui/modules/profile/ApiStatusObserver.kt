package com.melrorix.kumon.student.ui.modules.profile

import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils

/**
 * Hides the loader when the profile call ends; when the server could not be reached, offers to
 * try again (retry code -1 reloads with the loader).
 */
class ApiStatusObserver(private val fragment: MyProfileFragment) : Observer<Int> {
    override fun onChanged(status: Int?) {
        fragment.hideProgress()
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
                positiveButtonText = fragment.getString(R.string.profile_retry)
            )
        }
    }
}
