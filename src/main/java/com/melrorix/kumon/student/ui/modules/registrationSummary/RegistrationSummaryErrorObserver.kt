/*
 * Shows each message from the registration summary errorEvent in a dialog after hiding progress.
 * It clears the event first so the message is not delivered again.
 */
package com.melrorix.kumon.student.ui.modules.registrationSummary

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils

class RegistrationSummaryErrorObserver(private val fragment: RegistrationSummaryFragment) : Observer<String?> {
    override fun onChanged(message: String?) {
        message ?: return
        val viewModel = ViewModelProvider(fragment).get(RegistrationSummaryViewModel::class.java)
        viewModel.errorEvent.value = null
        fragment.hideProgress()
        DialogUtils.showDialog(fragment.requireActivity(), "", "", message, listener = object : DialogCallback {
            override fun onPositiveButtonClick() {
                // Goes back only when no registration is loaded, as after a successful delete sets
                // it to null. It also checks that the fragment is still attached, so
                // requireActivity does not throw.
                if (viewModel.registrationData.value == null && fragment.isAdded) {
                    fragment.requireActivity().onBackPressed()
                }
            }
        })
    }
}
