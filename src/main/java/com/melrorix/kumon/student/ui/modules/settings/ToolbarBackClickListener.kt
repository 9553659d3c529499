/*
 * Passes a toolbar tap on the settings screen to the activity's back handling.
 */
package com.melrorix.kumon.student.ui.modules.settings

import android.view.View

class ToolbarBackClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
