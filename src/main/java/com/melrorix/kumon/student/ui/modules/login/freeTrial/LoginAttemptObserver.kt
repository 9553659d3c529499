package com.melrorix.kumon.student.ui.modules.login.freeTrial

import android.os.CountDownTimer
import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentFreeTrialCodeBinding
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue

/**
 * Keeps the attempt count in "app_db" (the screen restores it within its 30 s window). More than five
 * wrong codes block the code field and the verify button for the window; when it ends, the stored
 * state expires and the code can be entered again.
 */
class LoginAttemptObserver(private val fragment: FreeTrialCodeFragment) : Observer<Int> {

    companion object {
        const val MAX_ATTEMPTS = 5
        const val WINDOW_MILLIS = 30000L
    }

    override fun onChanged(attempts: Int) {
        PreferenceHelper.getPreferences("app_db").putValue("user_login_attempt", attempts)
        val binding = fragment.getViewDataBinding() as FragmentFreeTrialCodeBinding
        if (attempts <= MAX_ATTEMPTS) {
            binding.etEnterCode.isEnabled = true
            binding.btnVerify.isEnabled = true
            return
        }
        binding.etEnterCode.isEnabled = false
        binding.btnVerify.isEnabled = false
        fragment.vmFreeTrial.showError(fragment.getString(R.string.free_trial_error_locked, WINDOW_MILLIS / 1000))
        fragment.countDownTimer = object : CountDownTimer(WINDOW_MILLIS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                fragment.markExpired()
                fragment.vmFreeTrial.loginAttempts.value = 0
            }
        }.start()
    }
}
