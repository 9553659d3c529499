package com.app.core.student.ui.modules.splash

import com.melrorix.kumon.student.ui.modules.splash.SplashActivity

/** "Skip" on the optional update: the app goes on. */
class SkipDialogCallback(private val activity: SplashActivity) {

    fun onSkip() {
        activity.navigateToStudent()
    }
}
