package com.melrorix.kumon.student.ui.modules.registrationSummary

import com.melrorix.kumon.common.utils.DialogCallback

/** "Yes" on the cancel confirmation: the request is withdrawn (retry code 8). */
class CancelRequestListener(private val fragment: RegistrationSummaryFragment) : DialogCallback {
    override fun onPositiveButtonClick() {
        fragment.onRetry(8)
    }
}
