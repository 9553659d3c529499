/*
 * Drives the registration screen. loadData fetches the settings and then the QR code groups, and
 * createNewStudent validates the form and posts the request. Results reach the fragment through
 * actionEvent (scan, success, retryable failure) and uiEvent (validation messages), and the
 * observers reset both to null once handled. Form text lives in bound ObservableFields, and
 * termsAccepted is written by the fragment's terms listeners.
 */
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

/**
 * One-shot actions consumed by ViewModelObserver. Failed carries the code later handed to the
 * fragment's onRetry: 7 from loading and 9 from registering.
 */
sealed class RegisterAusAction {
    object ScanQrCode : RegisterAusAction()
    class Created(val message: String) : RegisterAusAction()
    class Failed(val message: String, val retryCode: Int) : RegisterAusAction()
}

class RegisterAusViewModel(application: Application) : BaseViewModel(application) {

    val actionEvent = MutableLiveData<RegisterAusAction?>()
    val uiEvent = MutableLiveData<String?>()

    var qrCodeGroups: List<QrCodeGroup>? = null
    val selectedQrEntry = MutableLiveData<QrCodeEntry>()
    val termsPath = MutableLiveData<String?>()
    var termsAccepted = false

    val firstName = ObservableField("")
    val lastName = ObservableField("")
    val instructorName = ObservableField("")
    val qrCodeValue = ObservableField("")
    val qrCodeMessage = ObservableField("")

    fun loadData() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getAusRegistrationSettings()
                val data = response.data
                // A refused or empty response shows its message, or a default one, and still goes
                // on to fetchQrCodes. Only a thrown exception skips the QR fetch and offers retry
                // 7.
                if (response.status && data != null) {
                    termsPath.value = data.termsPath
                    // A null or empty document list leaves AppSession.documents as it was.
                    if (!data.documents.isNullOrEmpty()) AppSession.documents = data.documents
                } else {
                    showError(response.message ?: text(R.string.aus_registration_error_failed))
                }
                fetchQrCodes()
            } catch (e: Exception) {
                failed(7)
            }
        }
    }

    fun fetchQrCodes() {
        viewModelScope.launch {
            callApi(text(R.string.aus_registration_error_failed), { ApiClient.getApiService().getQrCodeGroups() }, { failed(7) }) {
                // A null data list is stored as an empty list.
                qrCodeGroups = it.data.orEmpty()
            }
        }
    }

    /**
     * Only posts the request; the fragment's observer starts the actual scanner.
     */
    fun scanQrCode() {
        actionEvent.value = RegisterAusAction.ScanQrCode
    }

    fun createNewStudent() {
        val entry = selectedQrEntry.value
        // Checks run in order and stop at the first failure, so only one message appears: first
        // name, last name, instructor, QR entry, then terms. Blank covers null, empty and
        // whitespace-only values.
        when {
            firstName.get().isNullOrBlank() -> return form(R.string.add_account_error_first_name)
            lastName.get().isNullOrBlank() -> return form(R.string.add_account_error_last_name)
            instructorName.get().isNullOrBlank() -> return form(R.string.aus_registration_error_instructor)
            entry == null -> {
                // A missing QR entry also sets qrCodeMessage for the bound field, in addition to
                // the toast message.
                qrCodeMessage.set(text(R.string.aus_registration_error_qr_code))
                return form(R.string.aus_registration_error_qr_code)
            }
            !termsAccepted -> return form(R.string.add_account_error_terms)
        }
        // Names are trimmed before sending, so " Ann " goes out as "Ann". entry cannot be null
        // here because the when returned in that case.
        val request = AusRegistrationRequest(
            firstName.get().orEmpty().trim(), lastName.get().orEmpty().trim(), instructorName.get().orEmpty().trim(),
            entry!!.code(), termsAccepted
        )
        viewModelScope.launch {
            callApi(text(R.string.aus_registration_error_failed), { ApiClient.getApiService().registerAusStudent(request) }, { failed(9) }) {
                actionEvent.value = RegisterAusAction.Created(it.message.orEmpty())
            }
        }
    }

    /**
     * Posts a localized validation message for ToastObserver.
     */
    private fun form(id: Int) {
        uiEvent.value = text(id)
    }

    /**
     * Every failure shows the no-network text. retryCode tells the fragment which call to repeat.
     */
    private fun failed(retryCode: Int) {
        actionEvent.value = RegisterAusAction.Failed(text(R.string.error_no_network_available), retryCode)
    }
}
