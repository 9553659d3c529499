package com.melrorix.kumon.student.ui.modules.newaustraliaregistration

import android.text.style.ClickableSpan
import android.view.View

/** The "terms" link of the terms line. */
class TermsSpanClickListener(private val fragment: RegisterAusFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.showTermsDialog(fragment)
    }
}
