/*
 * Verifies or resends a one-time code for the email held in emailLiveData. Both calls go through
 * call, which posts Loading first. On an exception it clears the state and posts a network error
 * carrying a retry action, 2 for verify and 3 for resend. Success posts Verified or Resent, while
 * a refused response clears the state and posts the server message or a default text. States and
 * errors use separate LiveData, each reset to null by its observer.
 */
package com.melrorix.kumon.student.ui.modules.otp

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.login.LoginResponse
import kotlinx.coroutines.launch

sealed class OtpState {
    object Loading : OtpState()
    class Verified(val session: LoginResponse) : OtpState()
    class Resent(val message: String?) : OtpState()
}

class OtpError(val message: String, val retryAction: Int = 0)

class OtpViewModel(application: Application) : BaseViewModel(application) {

    val emailLiveData = ObservableField<String>()

    val otp = MutableLiveData("")

    var deviceDetailId = 0
    var studentId = ""

    val stateLiveData = MutableLiveData<OtpState?>()
    val errorLiveData = MutableLiveData<OtpError?>()

    fun proceed() {
        val code = otp.value.orEmpty().trim()
        // A code that is blank after trimming is rejected locally with retryAction 0, so no
        // request is sent and Loading is never posted.
        if (code.isEmpty()) {
            errorLiveData.value = OtpError(text(R.string.otp_error_empty))
            return
        }
        call(2) {
            val response = ApiClient.getApiService().verifyOtp(request(code))
            val data = response.data
            // A success status with null data is handled as a failure.
            if (response.status && data != null) stateLiveData.value = OtpState.Verified(data)
            else failed(response.message)
        }
    }

    fun resendOtp() {
        call(3) {
            val response = ApiClient.getApiService().resendOtp(request(""))
            if (response.status) stateLiveData.value = OtpState.Resent(response.message)
            else failed(response.message)
        }
    }

    private fun request(code: String) = OtpRequest(emailLiveData.get().orEmpty(), code, deviceDetailId, studentId)

    private fun failed(message: String?) {
        // Clearing the state ends Loading, so the progress indicator hides.
        stateLiveData.value = null
        errorLiveData.value = OtpError(message ?: text(R.string.otp_error_failed))
    }

    private fun call(action: Int, block: suspend () -> Unit) {
        stateLiveData.value = OtpState.Loading
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                stateLiveData.value = null
                errorLiveData.value = OtpError(text(R.string.otp_error_network), action)
            }
        }
    }
}
