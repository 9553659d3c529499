package com.melrorix.kumon.student.ui.modules.newaustraliaregistration

import android.widget.CompoundButton

/** Ticking the box opens the terms document; unticking withdraws the acceptance. */
class TermsCheckListener(private val fragment: RegisterAusFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked && !fragment.termsAccepted) {
            fragment.showTermsDialog(fragment)
        } else if (!isChecked) {
            fragment.termsAccepted = false
            fragment.mViewModel.termsAccepted = false
        }
    }
}
