package com.melrorix.kumon.student.ui.modules.newaustraliaregistration

import android.text.Editable
import android.text.TextWatcher

/** The typed first name goes to the view model. */
class FirstNameWatcher(private val fragment: RegisterAusFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.mViewModel.firstName.set(s?.toString().orEmpty())
    }
}

/** The typed last name goes to the view model. */
class LastNameWatcher(private val fragment: RegisterAusFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.mViewModel.lastName.set(s?.toString().orEmpty())
    }
}
