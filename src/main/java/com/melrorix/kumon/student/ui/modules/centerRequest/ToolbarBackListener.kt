/*
 * Passes the toolbar back tap to the activity's back handling, as the system back button would.
 */
package com.melrorix.kumon.student.ui.modules.centerRequest

import android.view.View

class ToolbarBackListener(private val fragment: CenterRequestFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressed()
    }
}
