/*
 * Holds login form input, loads the country list and runs the login call, reporting through two
 * LiveData streams: loginState for the call's progress and result, and event for country and free
 * trial events. A failed login records lastFailedAt and increments loginAttempts, which
 * LoginAttemptsObserver watches to lock the form for lockoutDuration. Exceptions become
 * NetworkError or CountriesFailed and do not count as attempts.
 */
package app.student.android.main.ui.modules.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.model.Country
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.login.LoginRequest
import com.melrorix.kumon.student.ui.modules.login.LoginResponse
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar

sealed class LoginState {
    object Loading : LoginState()
    class Success(val data: LoginResponse) : LoginState()
    class Failure(val message: String) : LoginState()
    class NetworkError(val message: String) : LoginState()
}

sealed class LoginEvent {
    class CountriesLoaded(val countries: ArrayList<Country?>) : LoginEvent()
    class CountriesFailed(val message: String) : LoginEvent()
    object FreeTrial : LoginEvent()
}

class LoginViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        const val MAX_LOGIN_ATTEMPTS = 5
        /**
         * Five minutes in milliseconds; LoginAttemptsObserver restores lockoutDuration to this
         * after each lockout.
         */
        const val LOCKOUT_MILLIS = 300000L
    }

    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val appVersion = MutableLiveData<String>()
    var sysCountryCd = ""
    var selectedCountryName = ""

    val loginState = MutableLiveData<LoginState?>()
    val event = MutableLiveData<LoginEvent?>()
    val loginAttempts = MutableLiveData(0)

    var savedDeviceId = ""
    var deviceId = ""
    var isSameDevice = false
    var elapsedTime = 0L
    var lockoutDuration = LOCKOUT_MILLIS
    var lastFailedAt = 0L

    fun initialize() {
        // The observers ignore null, so clearing both streams keeps a stored state or event from
        // replaying when the screen is shown again.
        loginState.value = null
        event.value = null
        lockoutDuration = LOCKOUT_MILLIS
        elapsedTime = 0L
    }

    fun fetchCountries() {
        viewModelScope.launch {
            val response = try {
                ApiClient.getApiService().getCountries()
            } catch (e: Exception) {
                null
            }
            event.value = when {
                response == null -> LoginEvent.CountriesFailed(text(R.string.otp_error_network))
                // A null data list becomes an empty one, copied into the ArrayList that the
                // spinner adapter takes.
                response.status -> LoginEvent.CountriesLoaded(ArrayList(response.data.orEmpty()))
                else -> LoginEvent.CountriesFailed(response.message ?: text(R.string.login_error_countries))
            }
        }
    }

    fun onLoginClick() {
        login(deviceId)
    }

    fun onFreeTrialClick() {
        event.value = LoginEvent.FreeTrial
    }

    fun login(deviceId: String) {
        val id = email.value.orEmpty().trim()
        val secret = password.value.orEmpty()
        when {
            // Checks run in the order country, email, password, so only the first missing field is
            // reported; the email is trimmed but the password is used as typed.
            sysCountryCd.isEmpty() -> return showError(text(R.string.login_error_country))
            id.isEmpty() -> return showError(text(R.string.login_error_email))
            secret.isEmpty() -> return showError(text(R.string.login_error_password))
        }
        val fcmToken = PreferenceHelper.getPreferences("app_db").getString("fcm_id", "").orEmpty()
        val request = LoginRequest(id, secret, sysCountryCd, deviceId, fcmToken, appVersion.value.orEmpty())
        // Set before the coroutine starts so the progress indicator shows at once.
        loginState.value = LoginState.Loading
        viewModelScope.launch {
            val response = try {
                ApiClient.getApiService().login(request)
            } catch (e: Exception) {
                null
            }
            val data = response?.data
            if (response == null) {
                loginState.value = LoginState.NetworkError(text(R.string.otp_error_network))
            } else if (response.status && data != null) {
                loginState.value = LoginState.Success(data)
            } else {
                // The failure time is set before loginAttempts changes, because the attempts
                // observer reads lastFailedAt when it runs.
                lastFailedAt = Calendar.getInstance().timeInMillis
                loginState.value = LoginState.Failure(response.message ?: text(R.string.login_error_failed))
                loginAttempts.value = (loginAttempts.value ?: 0) + 1
            }
        }
    }
}
