/*
 * Passes a skip action from a dialog on to the splash activity's navigateToStudent step.
 */
package com.app.core.student.ui.modules.splash

import com.melrorix.kumon.student.ui.modules.splash.SplashActivity

class SkipDialogCallback(private val activity: SplashActivity) {

    fun onSkip() {
        activity.navigateToStudent()
    }
}
