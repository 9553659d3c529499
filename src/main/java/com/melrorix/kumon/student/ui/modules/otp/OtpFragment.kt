/*
 * Runs a one-time-code entry screen whose countdown gates the proceed and resend buttons.
 * onViewCreated reads the email, timer seconds, device detail id and origin flag from the
 * arguments into the view model and starts the countdown. onPause cancels the timer and records
 * the time. onResume takes the time spent away off the remaining seconds and restarts the timer.
 * View model state and errors are passed to observers, and the companion stores today's date
 * before navigating to account listing.
 */
package com.melrorix.kumon.student.ui.modules.otp

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentOtpBinding
import com.melrorix.kumon.student.utils.preference.putValue
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.common.utils.DocumentUrlBuilder
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Otp fragment to show otp screen
 */

class OtpFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated, and the timer callbacks depend on it, so using it before then
     * throws.
     */
    lateinit var mBinding: FragmentOtpBinding

    /**
     * Each startCountDown call replaces it, and onPause checks isInitialized before cancelling it.
     */
    private lateinit var countDownTimer: CountDownTimer


    /**
     * Set on every tick and cleared in onFinish. onPause leaves it true, so onResume can tell that
     * a countdown was cut short.
     */
    private var timerRunning = false


    /**
     * Whole seconds left, truncated by integer division, so a tick at 125900 ms stores 125.
     */
    private var remainingSeconds = 0L

    /**
     * Elapsed realtime at the last onPause, and 0 if the fragment was never paused.
     */
    private var pausedAt = 0L

    /**
     * The seconds from the arguments, restored after expiry so that a later start runs the full
     * length again.
     */
    private var initialSeconds: Long = 0L

    /**
     * When true, studentId is loaded from the user_db preferences.
     */
    private var comingFromFlag: Boolean = false

    val otpVM: OtpViewModel by lazy {
        ViewModelProvider(this).get(OtpViewModel::class.java)
    }
    override fun onResume() {
        super.onResume()
        // Set the fragment to hide action bar.
        getToolbar().toolbarContainer.visibility = View.GONE
        // A countdown stopped by onPause goes on, less the time spent away.
        if (timerRunning && pausedAt > 0) {
            // Cleared so that startCountDown builds a fresh timer instead of taking its
            // toast-and-cancel branch.
            timerRunning = false
            // For example, 120 seconds left and 45500 ms away gives 45 whole seconds, so 75
            // remain, and the result is clamped at 0.
            remainingSeconds = maxOf(0L, remainingSeconds - (SystemClock.elapsedRealtime() - pausedAt) / 1000)
            startCountDown()
        }
    }

    override fun getViewModel(): BaseViewModel {
        return otpVM
    }

    override fun getBindingVariable(): Int {
        return 40
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_otp
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentOtpBinding
        mBinding.toolbarInstructor.imvBack.setOnClickListener(OtpProceedClickListener(this))
        getToolbar().root?.visibility = View.VISIBLE
        mBinding.toolbarInstructor.tvTitle.text = getString(R.string.verify_otp)
        mBinding.toolbarInstructor.imvRight.visibility = View.INVISIBLE
        mBinding.toolbarInstructor.tvRightTitle.visibility = View.INVISIBLE
        mBinding.toolbarInstructor.toolbarContainer.setBackgroundColor(requireContext().getColor(R.color.transparent))

        otpVM.stateLiveData.observe(viewLifecycleOwner, OtpStateObserver(this))
        otpVM.errorLiveData.observe(viewLifecycleOwner, OtpErrorObserver(this))

        otpVM.emailLiveData.set(arguments?.getString("email"))
        // The timer arrives as a string, and a non-numeric value makes toLong throw. A missing
        // value gives 0, and a zero-length CountDownTimer goes straight to onFinish with the
        // expired dialog.
        remainingSeconds = arguments?.getString("otp_timer")?.toLong() ?: 0
        // Bundle.getInt returns 0 when the key is absent.
        otpVM.deviceDetailId = arguments?.getInt("device_detail_id") ?: 0
        comingFromFlag = arguments?.getBoolean("coming_from", false) ?: false
        if (comingFromFlag) {
            otpVM.studentId = PreferenceHelper.getPreferences("user_db").getString("student_id", "") ?: ""
        }
        // Captured after the arguments are read, so it matches the first countdown.
        initialSeconds = remainingSeconds
        startCountDown()

        mBinding.btnResendOTP.strokeColor =
            requireContext().getColorStateList(R.color.white_button_strokecolor)
        mBinding.btnResendOTP.backgroundTintList =
            requireContext().getColorStateList(R.color.white_button_tint)


        val otpView: EditText = mBinding.otpView
        // The keyboard is shown only if the code field accepted focus.
        if (otpView.requestFocus()) {
            showKeyboard(otpView)
        }

    }




    /**
     * Action 2 repeats proceed and 3 repeats resend, and any other value is ignored.
     */
    override fun onRetry(action: Int) {
        when (action) {
            2 -> {
                otpVM.proceed()
            }
            3 -> {
                otpVM.resendOtp()
            }
        }
    }

    private fun showKeyboard(view: View) {
        val imm: InputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onPause() {
        super.onPause()
        if (this::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        // Recorded even when no countdown runs, but onResume uses it only while timerRunning is
        // true.
        pausedAt = SystemClock.elapsedRealtime()

    }

    /*start the count down*/
    fun startCountDown() {
        // A call made while counting shows a toast, cancels the timer and clears the flag. It then
        // recurses once into the else branch, which starts from the current remainingSeconds and
        // not initialSeconds.
        if (timerRunning) {
            Toast.makeText(requireContext(), getString(R.string.resend_otp_mess), Toast.LENGTH_SHORT).apply {

                setGravity(Gravity.BOTTOM, 0, 100)
            }.show()
            countDownTimer.cancel()

            timerRunning = false
            startCountDown()
        } else {
            // Set the initial time for the countdown and the interval


            val intervalMillis = 100L // 100 millisecond interval


            // The length comes from remainingSeconds, with ticks every 100 ms, and onTick keeps
            // remainingSeconds current for pause and resume.
            countDownTimer = object : CountDownTimer(remainingSeconds * 1000, intervalMillis) {
                @SuppressLint("StringFormatInvalid", "SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    mBinding.otpView.isEnabled = true
                    // Update the time
                    remainingSeconds = millisUntilFinished / 1000
                    mBinding.btnProceed.setTextColor(requireContext().getColor(R.color.white))

                    // Resend opens only within the last 180000 ms, so with a 300-second timer it
                    // unlocks after 120 seconds.
                    mBinding.btnResendOTP.isEnabled = millisUntilFinished <= 180000
                    // Update the countdown timer display
                    mBinding.tvTimer.text = this@OtpFragment.resources.getString(
                        R.string.otp_expires_in, DocumentUrlBuilder.formatTime(requireContext(), millisUntilFinished))

                    timerRunning = true

                    mBinding.btnProceed.isClickable = true
                    mBinding.btnProceed.setTextColor(requireContext().getColor(R.color.white))
                    mBinding.btnProceed.setBackgroundColor(requireContext().getColor(R.color.colorPrimary))
                }

                override fun onFinish() {

                    mBinding.tvTimer.text = ""
                    DialogUtils.showDialog(requireActivity(), getString(R.string.otp_expired), "", getString(R.string.otp_expire_popup_msg))

                    // This puts back the full length so that a later startCountDown, for example
                    // after a resend, counts from the start.
                    remainingSeconds = initialSeconds
                    mBinding.btnProceed.isClickable = false
                    mBinding.btnProceed.setTextColor(requireContext().getColor(R.color.black))
                    mBinding.btnProceed.setBackgroundColor(requireContext().getColor(R.color.disable_grey))
                    // A countdown resumed after its end finishes with no tick, so resend is opened here too.
                    mBinding.btnResendOTP.isEnabled = true

                    timerRunning = false
                }
            }.start()
        }

    }

    companion object {

        /**
         * Saves today's date as yyyy-MM-dd under lastUpdateTime in user_db, then navigates to
         * account listing with other_student set to false.
         */
        fun navigateToAccountListing(fragment: OtpFragment){

            val shPrefs = PreferenceHelper.getPreferences("user_db")
            val today = Date()
            val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val currentDate = simpleDateFormat.format(today)
            shPrefs.putValue("lastUpdateTime", currentDate)
            fragment.navigateTo(
                R.id.accountListing, bundleOf("other_student" to false
                ), R.id.loginFragment, true, false
            )


        }
    }

}
