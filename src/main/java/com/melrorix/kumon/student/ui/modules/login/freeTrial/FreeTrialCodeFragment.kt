/*
 * Screen where the user enters a free trial code, keeping a 30 second countdown and a login
 * attempt count per device across pauses. onViewCreated focuses the code field, wires the resend
 * click and the view model's result observers, then compares the current ANDROID_ID with the one
 * stored in the "app_db" preferences. On the same device it either shortens the countdown and
 * restores the attempt count, or clears the stored state through markExpired. onPause writes that
 * state back, so onPause and onViewCreated share the preference keys user_login_attempt,
 * user_last_login_time and device_unique_id.
 */
package com.melrorix.kumon.student.ui.modules.login.freeTrial

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentFreeTrialCodeBinding
import com.melrorix.kumon.student.utils.preference.putValue
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import java.util.Calendar

class FreeTrialCodeFragment : BaseFragment() {

    private lateinit var binding: FragmentFreeTrialCodeBinding

    private var countryCode = ""

    override fun getLayoutId() = R.layout.fragment_free_trial_code

    override fun getBindingVariable() = 67

    /**
     * Starts at 30,000 ms and is reduced in onViewCreated by the time since the stored last login.
     */
    private var countdownMillis =
        30 * 1000.toLong()

    lateinit var countDownTimer: CountDownTimer

    var savedDeviceId = ""

    val vmFreeTrial: FreeTrialViewModel by lazy {
        ViewModelProvider(this).get(FreeTrialViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel {
        return vmFreeTrial
    }

    /**
     * Only request code 10 is handled, resending the code for the country read in onViewCreated.
     */
    override fun onRetry(requestCode: Int) {
        when (requestCode) {
            10 -> {
                vmFreeTrial.resendCode(countryCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the loading view that onViewCreated made visible.
        getActivityBinding().loadingView?.visibility = View.GONE
        val activity = requireContext() as Activity
        val imm: InputMethodManager =
            activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun onPause() {
        super.onPause()
        // Checked first because cancel on an unassigned lateinit timer would throw.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }

        // Holds the attempt count from loginAttempts, with no value counting as 0.
        val elapsedSinceLastLogin =
            vmFreeTrial.loginAttempts.value ?: 0

        // More than 5 attempts or an expired window resets the count to 0. Otherwise the last
        // login time is written only when none is stored, so the first pause starts the window,
        // and the device id is saved so the next onViewCreated sees the same device.
        if (elapsedSinceLastLogin > 5 || vmFreeTrial.isExpired) {
            PreferenceHelper.getPreferences("app_db").putValue("user_login_attempt", 0)
        } else {
            val lastLoginTime =
                PreferenceHelper.getPreferences("app_db").getLong("user_last_login_time", 0L)
            if (lastLoginTime <= 0) {
                val calendar = Calendar.getInstance()
                PreferenceHelper.getPreferences("app_db").putValue(
                    "user_last_login_time",
                    calendar.timeInMillis
                )
            }
            PreferenceHelper.getPreferences("app_db").putValue(
                "device_unique_id",
                Settings.Secure.getString(
                    requireContext().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = getViewDataBinding() as FragmentFreeTrialCodeBinding
        // A missing argument becomes the text "null" through toString.
        countryCode = arguments?.getString("country_code").toString()

        // Focus the code field and open the soft keyboard
        val enterCodeView: View = binding.etEnterCode
        // The keyboard is shown only if the field actually took focus.
        if (enterCodeView.requestFocus()) {
            val keyboard = enterCodeView.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            keyboard.showSoftInput(enterCodeView, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.tvResendCode.setOnClickListener(ResendCodeClickListener(this))

        getActivityBinding().loadingView?.visibility = View.VISIBLE
        binding.toolbarInstructor.tvTitle.text = getString(R.string.free_trial_title)
        binding.toolbarInstructor.imvRight.visibility = View.INVISIBLE
        binding.toolbarInstructor.tvRightTitle.visibility = View.INVISIBLE
        binding.toolbarInstructor.toolbarContainer.setBackgroundColor(
            requireContext().getColor(
                R.color.transparent
            )
        )
        vmFreeTrial.resendCodeResult.observe(viewLifecycleOwner, FreeTrialCodeFragmentListener(this))
        vmFreeTrial.codeVerificationResult.observe(
            viewLifecycleOwner,
            FreeTrialCodeObserver(this)
        )

        savedDeviceId =
            PreferenceHelper.getPreferences("app_db").getString("device_unique_id", "") ?: ""
        vmFreeTrial.deviceId = Settings.Secure.getString(
            requireContext().contentResolver,
            Settings.Secure.ANDROID_ID
        )

        vmFreeTrial.isSameDevice = vmFreeTrial.deviceId.equals(savedDeviceId)

        if (vmFreeTrial.isSameDevice) {
            val calendar = Calendar.getInstance()
            // With no stored time the default 0 makes this the full epoch time, far above 30,000,
            // so markExpired runs.
            vmFreeTrial.elapsedSinceLastLogin = calendar.timeInMillis -
                PreferenceHelper.getPreferences("app_db").getLong("user_last_login_time", 0L)

            // Example: a login stored 10,000 ms ago leaves 20,000 ms on the countdown and restores
            // the saved attempt count.
            if (vmFreeTrial.elapsedSinceLastLogin < countdownMillis) {

                countdownMillis -= vmFreeTrial.elapsedSinceLastLogin

                vmFreeTrial.loginAttempts.setValue(
                    PreferenceHelper.getPreferences("app_db").getInt("user_login_attempt", 0)
                )
            } else {
                markExpired()
            }
        }

        // Registered after loginAttempts may already be set, so the observer receives that
        // restored value once it becomes active.
        vmFreeTrial.loginAttempts.observe(viewLifecycleOwner, LoginAttemptObserver(this))

    }

    /**
     * Clears the stored device id, attempt count and last login time so the next check starts
     * fresh, and sets isExpired, which makes onPause reset the attempts.
     */
    fun markExpired() {
        vmFreeTrial.isExpired = true
        PreferenceHelper.getPreferences("app_db").putValue("device_unique_id", null)
        PreferenceHelper.getPreferences("app_db").putValue("user_login_attempt", 0)
        PreferenceHelper.getPreferences("app_db").putValue("user_last_login_time", 0L)
    }
}
