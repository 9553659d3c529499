/*
 * When the dialog's positive button is pressed, asks the registration summary fragment to retry
 * with code 8.
 */
package com.melrorix.kumon.student.ui.modules.registrationSummary

import com.melrorix.kumon.common.utils.DialogCallback

class CancelRequestListener(private val fragment: RegistrationSummaryFragment) : DialogCallback {
    override fun onPositiveButtonClick() {
        fragment.onRetry(8)
    }
}
