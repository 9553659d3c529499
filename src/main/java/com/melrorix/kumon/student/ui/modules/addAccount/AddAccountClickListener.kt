package com.melrorix.kumon.student.ui.modules.addAccount

import android.view.View
import com.melrorix.kumon.student.utils.preference.putValue

/** A tap on the tutorial overlay ends the tutorial (shown once) and sets the screen up. */
class AddAccountClickListener(private val fragment: AddAccountFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val overlay = fragment.getActivityBinding().tutorialOverlay
        overlay.setOnClickListener(null)
        overlay.removeAllViews()
        overlay.visibility = View.GONE
        fragment.sharedPreferences.putValue("add_account_tutorial_shown", true)
        fragment.initViews()
    }
}
