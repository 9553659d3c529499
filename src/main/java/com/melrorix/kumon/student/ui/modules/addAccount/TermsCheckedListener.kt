package com.melrorix.kumon.student.ui.modules.addAccount

import android.widget.CompoundButton

/** Ticking the box opens the terms document; unticking forgets the acceptance. */
class TermsCheckedListener(private val fragment: AddAccountFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked && !fragment.termsChecked) {
            fragment.showTermsDocument()
        } else if (!isChecked) {
            fragment.termsChecked = false
            fragment.addAccVM.termsAccepted = false
        }
    }
}
