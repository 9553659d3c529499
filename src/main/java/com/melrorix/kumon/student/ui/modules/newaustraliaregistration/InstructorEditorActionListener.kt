package com.melrorix.kumon.student.ui.modules.newaustraliaregistration

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** Next on the last name moves on to the instructor's name. */
class InstructorEditorActionListener(private val fragment: RegisterAusFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.mBinding.etInstructorName.requestFocus()
            return true
        }
        return false
    }
}
