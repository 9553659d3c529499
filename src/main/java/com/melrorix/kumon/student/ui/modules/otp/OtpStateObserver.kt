/*
 * Maps OtpState to UI. Progress shows only while Loading. Verified stores the access token,
 * document URL and login flags and opens the account listing, and Resent restarts the countdown.
 */
package com.melrorix.kumon.student.ui.modules.otp

import androidx.lifecycle.Observer
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue

class OtpStateObserver(private val fragment: OtpFragment) : Observer<OtpState?> {

    override fun onChanged(state: OtpState?) {
        // Runs for every value, including null, so clearing the state also hides progress.
        fragment.showProgress(state is OtpState.Loading)
        when (state) {
            null, is OtpState.Loading -> Unit
            is OtpState.Verified -> {
                // Cleared before the preferences are written and navigation starts, so the success
                // is not replayed on re-observation.
                fragment.otpVM.stateLiveData.value = null
                val prefs = PreferenceHelper.getPreferences("user_db")
                prefs.putValue("access_token", state.session.accessToken)
                prefs.putValue("documentUrl", state.session.documentUrl)
                prefs.putValue("free_trial", false)
                PreferenceHelper.getPreferences("app_db").putValue("isLogin", true)
                OtpFragment.navigateToAccountListing(fragment)
            }
            is OtpState.Resent -> {
                fragment.otpVM.stateLiveData.value = null
                fragment.startCountDown()
            }
        }
    }
}
