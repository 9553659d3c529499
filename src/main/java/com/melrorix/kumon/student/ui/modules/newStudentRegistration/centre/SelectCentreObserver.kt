/*
 * Handles values posted to the centre picker's liveEntity. A RegistrationInfo means preferences
 * were loaded: the picker is reset, the info is passed to the parent view model, and the personal
 * details step opens. Any other non-null value is a centre list. In that case a pending QR code is
 * handled once and cleared; otherwise the draft's centre is reselected by matching ksn.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.centre

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.model.RegistrationInfo

class SelectCentreObserver(private val fragment: SelectCentreFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        value ?: return
        fragment.hideProgress()
        val parentViewModel = fragment.newStudentRegistrationFragment?.getNewStudentRegVM()
        if (value is RegistrationInfo) {
            fragment.selectCentreVm.consume()
            parentViewModel?.liveData?.value = value
            fragment.findNavController().navigate(R.id.personalDetailFragment)
            return
        }
        val qrCode = parentViewModel?.qrCodeData ?: ""
        if (qrCode.isNotEmpty()) {
            fragment.handleQrResult(qrCode, "no")
            parentViewModel?.qrCodeData = ""
        } else {
            val centre = fragment.registrationData?.centre
            fragment.selectCentreVm.data?.flatMap { it.entries ?: emptyList() }
                ?.firstOrNull { it.ksn == centre }
                ?.let { fragment.selectCentreVm.getSelectedEntry().value = it }
        }
    }
}
