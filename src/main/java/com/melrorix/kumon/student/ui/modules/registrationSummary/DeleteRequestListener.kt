/*
 * On confirmation, shows progress and starts deleteRequest on RegistrationSummaryViewModel.
 * ViewModelProvider(fragment) returns the fragment-scoped instance that the other registration
 * summary classes also use.
 */
package com.melrorix.kumon.student.ui.modules.registrationSummary

import androidx.lifecycle.ViewModelProvider
import com.melrorix.kumon.common.utils.DialogCallback

class DeleteRequestListener(private val fragment: RegistrationSummaryFragment) : DialogCallback {
    override fun onPositiveButtonClick() {
        fragment.showProgress()
        ViewModelProvider(fragment).get(RegistrationSummaryViewModel::class.java).deleteRequest()
    }
}
