package com.melrorix.kumon.student.ui.modules.addAccount

import android.text.style.ClickableSpan
import android.view.View

/** The "terms" link of the terms line. */
class ClickableTermsSpan(private val fragment: AddAccountFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.showTermsDocument()
    }
}
