package com.melrorix.kumon.student.ui.modules.newaustraliaregistration

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.common.qrcode.QrCodeEntry
import com.melrorix.kumon.common.qrcode.QrCodeGroup
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.AppSession
import kotlinx.coroutines.launch

/** What the screen is asked to do; observed by ViewModelObserver. */
sealed class RegisterAusAction {
    object ScanQrCode : RegisterAusAction()
    class Created(val message: String) : RegisterAusAction()
    /** No answer from the server: the retry dialog re-runs the call of [retryCode] (7 codes, 9 register). */
    class Failed(val message: String, val retryCode: Int) : RegisterAusAction()
}

/** Registers a new Australian student: names, the centre's QR code, the terms. */
class RegisterAusViewModel(application: Application) : BaseViewModel(application) {

    val actionEvent = MutableLiveData<RegisterAusAction?>()
    /** Short messages of the form, shown as toasts by ToastObserver. */
    val uiEvent = MutableLiveData<String?>()

    var qrCodeGroups: List<QrCodeGroup>? = null
    val selectedQrEntry = MutableLiveData<QrCodeEntry>()
    val termsPath = MutableLiveData<String?>()
    var termsAccepted = false

    // bound to the form by FragmentAusRegistrationBinding
    val firstName = ObservableField("")
    val lastName = ObservableField("")
    val instructorName = ObservableField("")
    val qrCodeValue = ObservableField("")
    val qrCodeMessage = ObservableField("")

    /** The terms document's path and the session's documents, then the centres' QR codes. */
    fun loadData() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getAusRegistrationSettings()
                val data = response.data
                if (response.status && data != null) {
                    termsPath.value = data.termsPath
                    if (!data.documents.isNullOrEmpty()) AppSession.documents = data.documents
                } else {
                    showError(response.message ?: text(R.string.aus_registration_error_failed))
                }
                fetchQrCodes()
            } catch (e: Exception) {
                actionEvent.value = RegisterAusAction.Failed(text(R.string.error_no_network_available), 7)
            }
        }
    }

    fun fetchQrCodes() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getQrCodeGroups()
                if (response.status) qrCodeGroups = response.data.orEmpty()
                else showError(response.message ?: text(R.string.aus_registration_error_failed))
            } catch (e: Exception) {
                actionEvent.value = RegisterAusAction.Failed(text(R.string.error_no_network_available), 7)
            }
        }
    }

    fun scanQrCode() {
        actionEvent.value = RegisterAusAction.ScanQrCode
    }

    fun createNewStudent() {
        val entry = selectedQrEntry.value
        when {
            firstName.get().isNullOrBlank() -> return form(R.string.aus_registration_error_first_name)
            lastName.get().isNullOrBlank() -> return form(R.string.aus_registration_error_last_name)
            instructorName.get().isNullOrBlank() -> return form(R.string.aus_registration_error_instructor)
            entry == null -> {
                qrCodeMessage.set(text(R.string.aus_registration_error_qr_code))
                return form(R.string.aus_registration_error_qr_code)
            }
            !termsAccepted -> return form(R.string.aus_registration_error_terms)
        }
        val request = AusRegistrationRequest(
            firstName.get().orEmpty().trim(), lastName.get().orEmpty().trim(), instructorName.get().orEmpty().trim(),
            entry!!.code(), termsAccepted
        )
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().registerAusStudent(request)
                if (response.status) actionEvent.value = RegisterAusAction.Created(response.message.orEmpty())
                else showError(response.message ?: text(R.string.aus_registration_error_failed))
            } catch (e: Exception) {
                actionEvent.value = RegisterAusAction.Failed(text(R.string.error_no_network_available), 9)
            }
        }
    }

    private fun form(id: Int) {
        uiEvent.value = text(id)
    }

    private fun text(id: Int): String = getApplication<Application>().getString(id)
}
