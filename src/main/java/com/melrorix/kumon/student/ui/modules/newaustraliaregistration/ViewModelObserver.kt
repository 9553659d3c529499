/*
 * Turns each RegisterAusAction into UI. A scan request starts a ZXing scan limited to QR codes, a
 * creation shows a long toast and navigates up, and a failure opens a dialog whose retry button
 * calls onRetry with the failure's code.
 */
package com.melrorix.kumon.student.ui.modules.newaustraliaregistration

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.integration.android.IntentIntegrator
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils

class ViewModelObserver(private val fragment: RegisterAusFragment) : Observer<RegisterAusAction?> {

    override fun onChanged(action: RegisterAusAction?) {
        if (action == null) return
        // Cleared before handling, so a re-subscribed observer does not repeat a scan, a
        // navigation or a dialog. Progress is hidden for every action, including a scan request.
        fragment.mViewModel.actionEvent.value = null
        fragment.hideProgress()
        when (action) {
            is RegisterAusAction.ScanQrCode -> IntentIntegrator.forSupportFragment(fragment)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                .setPrompt(fragment.getString(R.string.aus_registration_scan_prompt))
                .setBeepEnabled(false)
                .initiateScan()
            is RegisterAusAction.Created -> {
                Toast.makeText(fragment.requireContext(), action.message, Toast.LENGTH_LONG).show()
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            is RegisterAusAction.Failed -> DialogUtils.showDialog(
                fragment.requireActivity(), fragment.getString(R.string.new_student_registration), "", action.message,
                isActionable = true,
                listener = object : DialogCallback {
                    // The retry code passes through unchanged, for example 7 from loading data or
                    // 9 from registering.
                    override fun onPositiveButtonClick() = fragment.onRetry(action.retryCode)
                },
                positiveButtonText = fragment.getString(R.string.otp_retry)
            )
        }
    }
}
