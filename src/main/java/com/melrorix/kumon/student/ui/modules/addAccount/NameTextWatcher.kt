package com.melrorix.kumon.student.ui.modules.addAccount

import android.text.Editable
import android.text.TextWatcher

/** The typed first name goes to the view model. */
class NameTextWatcher(private val fragment: AddAccountFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.addAccVM.firstName.set(s?.toString().orEmpty())
    }
}
