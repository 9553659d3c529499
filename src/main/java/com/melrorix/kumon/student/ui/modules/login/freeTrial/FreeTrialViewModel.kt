/*
 * State and calls for the free-trial code screen. resendCode and verifyCode each launch a
 * coroutine and post one FreeTrialResult to their own LiveData, which the fragment observers
 * handle and reset to null. A false status becomes Failure, carrying the server message or a
 * default text, and any thrown exception becomes NetworkError.
 */
package com.melrorix.kumon.student.ui.modules.login.freeTrial

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import kotlinx.coroutines.launch

/**
 * Failure and NetworkError extend FreeTrialResult<Nothing>, and because T is declared out they fit
 * a LiveData of any result type.
 */
sealed class FreeTrialResult<out T> {
    class Success<T>(val message: String?, val data: T?) : FreeTrialResult<T>()
    class Failure(val message: String) : FreeTrialResult<Nothing>()
    class NetworkError(val message: String) : FreeTrialResult<Nothing>()
}

class FreeTrialViewModel(application: Application) : BaseViewModel(application) {

    val code = MutableLiveData("")

    /**
     * Count of failed verifications. FreeTrialCodeObserver raises it, and LoginAttemptObserver
     * locks input once it passes MAX_ATTEMPTS.
     */
    val loginAttempts = MutableLiveData(0)
    var isExpired = false
    var deviceId = ""
    var isSameDevice = false
    var elapsedSinceLastLogin = 0L

    val resendCodeResult = MutableLiveData<FreeTrialResult<Any>?>()
    val codeVerificationResult = MutableLiveData<FreeTrialResult<FreeTrialSession>?>()

    fun resendCode(countryCode: String) {
        viewModelScope.launch {
            resendCodeResult.value = try {
                val response = ApiClient.getApiService().requestFreeTrialCode(FreeTrialCodeRequest(countryCode, deviceId))
                if (response.status) FreeTrialResult.Success(response.message, response.data)
                else FreeTrialResult.Failure(response.message ?: text(R.string.free_trial_error_failed))
            } catch (e: Exception) {
                FreeTrialResult.NetworkError(text(R.string.otp_error_network))
            }
        }
    }

    fun verifyCode() {
        val entered = code.value.orEmpty().trim()
        // Input that is empty or only whitespace, such as "  ", stops here with an error and makes
        // no network call.
        if (entered.isEmpty()) {
            showError(text(R.string.free_trial_error_empty))
            return
        }
        val fcmToken = PreferenceHelper.getPreferences("app_db").getString("fcm_id", "").orEmpty()
        viewModelScope.launch {
            codeVerificationResult.value = try {
                val response = ApiClient.getApiService().verifyFreeTrialCode(FreeTrialVerifyRequest(entered, deviceId, fcmToken))
                // Verification needs non-null data as well as a true status, so a success always
                // carries a session.
                if (response.status && response.data != null) FreeTrialResult.Success(response.message, response.data)
                else FreeTrialResult.Failure(response.message ?: text(R.string.free_trial_error_failed))
            } catch (e: Exception) {
                FreeTrialResult.NetworkError(text(R.string.otp_error_network))
            }
        }
    }
}
