package com.app.core.student.ui.modules.splash

import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.student.ui.modules.splash.SplashActivity

/** OK on the rooted-device alert: the app closes. */
class UpdateDialogCallback(private val activity: SplashActivity) : DialogCallback {

    override fun onPositiveButtonClick() {
        activity.finishAffinity()
    }
}
