package com.melrorix.kumon.student.ui.modules.addAccount

import android.text.Editable
import android.text.TextWatcher

/** Each change of the student ID may start a new centre lookup. */
class StdIdTextWatcher(private val fragment: AddAccountFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.refreshCountrySelection()
    }
}
