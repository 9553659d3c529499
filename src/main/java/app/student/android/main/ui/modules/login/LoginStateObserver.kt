/*
 * Reflects login progress on the screen: the progress indicator shows only while the state is
 * Loading. Success resets the login form and sets attempts to 0, then goes to OTP entry when the
 * server asks for it, otherwise saves the access token and document URL, marks the app as logged
 * in and opens the account list. Failure shows the message inline; a network error offers a retry
 * dialog.
 */
package app.student.android.main.ui.modules.login

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.student.ui.modules.login.LoginFragment
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue

class LoginStateObserver(private val fragment: LoginFragment) : Observer<LoginState?> {

    override fun onChanged(state: LoginState?) {
        if (state == null) return
        fragment.showProgress(state is LoginState.Loading)
        when (state) {
            is LoginState.Loading -> Unit
            is LoginState.Success -> {
                fragment.resetLoginState()
                // Resetting to 0 makes LoginAttemptsObserver re-enable the login button.
                fragment.loginViewModel.loginAttempts.value = 0
                val data = state.data
                if (data.otpRequired) {
                    fragment.navigateTo(
                        R.id.otpFragment,
                        bundleOf(
                            "email" to data.email,
                            "otp_timer" to data.otpTimer,
                            "device_detail_id" to data.deviceDetailId,
                            "coming_from" to false
                        )
                    )
                } else {
                    val prefs = PreferenceHelper.getPreferences("user_db")
                    prefs.putValue("access_token", data.accessToken)
                    prefs.putValue("documentUrl", data.documentUrl)
                    PreferenceHelper.getPreferences("app_db").putValue("isLogin", true)
                    // The third and fourth arguments are the pop target and inclusive flag, named
                    // destinationId and popupInclusive in StudentSwapClickListener.
                    fragment.navigateTo(
                        R.id.accountListing, bundleOf("other_student" to false), R.id.loginFragment, true
                    )
                }
            }
            is LoginState.Failure -> fragment.loginViewModel.showError(state.message)
            is LoginState.NetworkError -> DialogUtils.showDialog(
                fragment.requireActivity(), fragment.getString(R.string.login), "", state.message,
                isActionable = true,
                listener = object : DialogCallback {
                    override fun onPositiveButtonClick() = fragment.onRetry(1)
                },
                positiveButtonText = fragment.getString(R.string.otp_retry)
            )
        }
    }
}
