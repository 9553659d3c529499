package app.student.android.main.ui.modules.login

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.ui.modules.login.LoginFragment
import com.melrorix.kumon.student.utils.preference.putValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * At the attempt limit the login button is disabled for loginViewModel.lockoutDuration. A fresh lockout
 * stores the attempt count, its time and this device (so it outlives the app); a lockout restored from
 * them shows the screen's own message. When it ends the stored state is reset and login enabled again.
 */
class LoginAttemptsObserver(private val fragment: LoginFragment) : Observer<Int> {

    override fun onChanged(attempts: Int) {
        val vm = fragment.loginViewModel
        if (attempts < LoginViewModel.MAX_LOGIN_ATTEMPTS) {
            fragment.mBinding.btnLogin.isEnabled = true
            return
        }
        if (vm.lastFailedAt > 0L) {
            fragment.getUserPreferences().putValue("user_login_attempt", attempts)
            fragment.getUserPreferences().putValue("user_last_login_time", vm.lastFailedAt)
            fragment.getUserPreferences().putValue("device_unique_id", vm.deviceId)
        } else {
            val minutes = (vm.lockoutDuration + 59999L) / 60000L
            vm.showError(fragment.getString(R.string.login_error_locked, minutes))
        }
        fragment.mBinding.btnLogin.isEnabled = false
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(vm.lockoutDuration)
            fragment.resetLoginState()
            vm.lastFailedAt = 0L
            vm.lockoutDuration = LoginViewModel.LOCKOUT_MILLIS
            vm.loginAttempts.value = 0
        }
    }
}
