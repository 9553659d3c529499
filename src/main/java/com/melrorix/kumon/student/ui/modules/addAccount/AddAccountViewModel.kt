/*
 * Drives the add account form. Observable fields hold the bound inputs, and getCenters looks up a
 * student id to fill the name, birth date, country and center list. acceptTerms records acceptance
 * of the document, and addAccount validates the form and then submits it. Outcomes reach the
 * screen as one-shot AddAccountEvent values on changeEvent and as true on termsEvent, and the
 * observers reset both to null after handling. Failed events carry a retry code naming the call to
 * repeat: 5 for countries, 6 for lookup, 7 for add and 9 for terms.
 */
package com.melrorix.kumon.student.ui.modules.addAccount

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.constants.DocumentSettings
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.model.Center
import com.melrorix.kumon.student.model.Country
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.AppSession
import kotlinx.coroutines.launch

sealed class AddAccountEvent {
    object CountriesLoaded : AddAccountEvent()
    object CentersLoaded : AddAccountEvent()
    class AccountAdded(val message: String) : AddAccountEvent()
    /**
     * retryCode is handed back to the fragment's onRetry when the user taps retry in the failure
     * dialog.
     */
    class Failed(val message: String, val retryCode: Int) : AddAccountEvent()
}

class AddAccountViewModel(application: Application) : BaseViewModel(application) {

    val changeEvent = MutableLiveData<AddAccountEvent?>()
    val termsEvent = MutableLiveData<Boolean?>()

    var countries: List<Country> = emptyList()
    /**
     * One list is reused: each successful lookup clears and refills it, and isSelected flags on
     * its items mark the picked center.
     */
    val centers: MutableList<Center> = ArrayList()
    /**
     * Filled from the lookup's country code and sent with both the terms and the add requests; an
     * empty string is sent when it is unset.
     */
    val countryCode = MutableLiveData<String?>("")
    val isCenterListVisible = MutableLiveData(false)
    val selectedCenter = MutableLiveData<Center?>()

    val studentId = ObservableField("")
    val isOldStudent = ObservableBoolean(false)
    val selectedCountryName = ObservableField("")
    val firstName = ObservableField("")
    val lastName = ObservableField("")
    val centerName = ObservableField("")
    val centerAddress = ObservableField("")
    val centerPhone = ObservableField("")
    val centerEmail = ObservableField("")
    val instructorName = ObservableField("")
    val dateOfBirth = ObservableField("")

    /**
     * Set only after the server accepts the terms and cleared when the checkbox is unticked;
     * addAccount refuses to submit while it is false.
     */
    var termsAccepted = false
    val isCountryChangeAllowed = true

    /**
     * The name of the country whose code matches the session center's country code, ignoring case,
     * for example "us" against "US". It is empty until countries load or when no code matches.
     */
    val userCountryName: String
        get() = countries.find { it.sysCountryCd.equals(AppSession.centerInfo?.countryCode, true) }?.name ?: ""

    var defaultCountryName: String = ""
        set(value) {
            field = value
            selectedCountryName.set(value)
        }

    fun selectCountry(name: String) {
    }

    fun getCountries() {
        viewModelScope.launch {
            // Retry code 5 lets a retry repeat this country load.
            callApi(text(R.string.add_account_error_failed), { ApiClient.getApiService().getCountries() }, { failed(5) }) {
                countries = it.data.orEmpty()
                changeEvent.value = AddAccountEvent.CountriesLoaded
            }
        }
    }

    fun getCenters() {
        // The id is read and trimmed before launching, so the request uses the text as it was at
        // call time.
        val id = studentId.get().orEmpty().trim()
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().lookupStudent(id)
                val data = response.data
                // A successful status with no data is treated like a failure.
                if (response.status && data != null) {
                    centers.clear()
                    centers.addAll(data.centers.orEmpty())
                    // With exactly one center it is selected automatically, both its flag and the
                    // bound center fields. With several centers the user has to pick one.
                    if (centers.size == 1) {
                        centers[0].isSelected = true
                        selectCenter(centers[0])
                    }
                    firstName.set(data.student?.firstName.orEmpty())
                    lastName.set(data.student?.lastName.orEmpty())
                    dateOfBirth.set(data.student?.dateOfBirth.orEmpty())
                    countryCode.value = data.student?.sysCountryCd.orEmpty()
                    isCenterListVisible.value = true
                    changeEvent.value = AddAccountEvent.CentersLoaded
                } else {
                    // A server refusal goes through showError rather than a Failed event, so no
                    // retry is offered.
                    showError(response.message ?: text(R.string.add_account_error_failed))
                }
            } catch (e: Exception) {
                // Only a thrown error, such as no network, produces the retryable Failed event.
                failed(6)
            }
        }
    }

    fun selectCenter(center: Center) {
        selectedCenter.value = center
        centerName.set(center.name)
        instructorName.set(center.instructorName.orEmpty())
    }

    fun acceptTerms() {
        viewModelScope.launch {
            callApi(text(R.string.add_account_error_failed), {
                ApiClient.getApiService()
                    .acceptTerms(TermsAcceptRequest(DocumentSettings.documentTypeId, countryCode.value.orEmpty()))
            }, { failed(9) }) {
                // The flag is set before termsEvent fires, so validation already passes by the
                // time the observer ticks the checkbox.
                termsAccepted = true
                termsEvent.value = true
            }
        }
    }

    fun addAccount() {
        val id = studentId.get().orEmpty().trim()
        val first = firstName.get().orEmpty().trim()
        val last = lastName.get().orEmpty().trim()
        // Falls back to the first flagged center in the list when no center was set through
        // selectCenter.
        val center = selectedCenter.value ?: centers.firstOrNull { it.isSelected }
        when {
            id.isEmpty() -> return showError(text(R.string.add_account_error_student_id))
            id.length < 12 -> return showError(text(R.string.add_account_error_student_id_length))
            first.isEmpty() -> return showError(text(R.string.add_account_error_first_name))
            last.isEmpty() -> return showError(text(R.string.add_account_error_last_name))
            !isOldStudent.get() && center == null -> return showError(text(R.string.add_account_error_centre))
            !termsAccepted -> return showError(text(R.string.add_account_error_terms))
        }
        val request = AddAccountRequest(
            id, first, last, dateOfBirth.get().orEmpty(), countryCode.value.orEmpty(),
            if (isOldStudent.get()) "" else center?.centerId.orEmpty(), isOldStudent.get()
        )
        viewModelScope.launch {
            callApi(text(R.string.add_account_error_failed), { ApiClient.getApiService().addAccount(request) }, { failed(7) }) {
                // A null server message becomes an empty toast text.
                changeEvent.value = AddAccountEvent.AccountAdded(it.message ?: "")
            }
        }
    }

    private fun failed(retryCode: Int) {
        // Every Failed event uses the no-network text, whatever the cause.
        changeEvent.value = AddAccountEvent.Failed(text(R.string.error_no_network_available), retryCode)
    }
}
