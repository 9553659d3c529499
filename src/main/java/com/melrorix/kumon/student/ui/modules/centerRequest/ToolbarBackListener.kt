package com.melrorix.kumon.student.ui.modules.centerRequest

import android.view.View

/** The toolbar's back arrow. */
class ToolbarBackListener(private val fragment: CenterRequestFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressed()
    }
}
