/*
 * Holds the contact-details form as LiveData fields, checks them in save and sends them to
 * updateContactDetails. Check failures, server errors and exceptions go to errorEvent as text. A
 * successful save posts EVENT_SAVED to uiEvent. The social media types come from studentDocuments,
 * and selectSocialMediaType copies the chosen entry's name and id into the form.
 */
package com.melrorix.kumon.student.ui.modules.profile.contactdetails

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.annotations.SerializedName
import com.kumon.mykumon.R
import com.melrorix.kumon.common.data_classes.MyProfileResponse
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import kotlinx.coroutines.launch

class ContactDetailViewModel(application: Application) : BaseViewModel(application) {

    val studentDocuments = MutableLiveData<MyProfileResponse>()
    val detectedCountry = MutableLiveData<String?>()

    val uiEvent = MutableLiveData<Int?>()
    val errorEvent = MutableLiveData<String?>()

    val mobileNumber = MutableLiveData<String?>()
    val countryCode = MutableLiveData<String?>()
    val socialMediaAccount = MutableLiveData<String?>()
    val socialMediaTypeName = MutableLiveData<String>()
    val socialMediaTypeId = MutableLiveData<String>()
    val socialMediaTypeNames: MutableList<String> = arrayListOf()
    val selectedSocialMediaPosition = MutableLiveData<Int>()

    val email = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val contactName = MutableLiveData<String>()

    /**
     * Position 0 means no selection: it clears the name and id to empty strings, which save reads
     * as no social media type. A position past the list, or a missing list, leaves everything
     * unchanged.
     */
    fun selectSocialMediaType(position: Int) {
        val type = studentDocuments.value?.socialMediaTypes?.getOrNull(position) ?: return
        selectedSocialMediaPosition.value = position
        socialMediaTypeName.value = if (position == 0) "" else type.name
        socialMediaTypeId.value = if (position == 0) "" else type.id
    }

    fun save() {
        val mobile = mobileNumber.value?.trim() ?: ""
        val code = countryCode.value?.trim() ?: ""
        val account = socialMediaAccount.value?.trim() ?: ""
        val typeId = socialMediaTypeId.value ?: ""
        val mail = email.value?.trim() ?: ""
        // The checks run in order and only the first failing message is reported. For example, an
        // empty mobile together with a bad email reports only the mobile error.
        val message = when {
            mobile.isEmpty() -> text(R.string.contact_error_mobile_empty)
            // The literal text "null" counts as a missing code, just like an empty one.
            code.isEmpty() || code == "null" -> text(R.string.contact_error_country_code_empty)
            // An account is required only once a type is chosen; an account with no type passes.
            typeId.isNotEmpty() && account.isEmpty() -> text(R.string.contact_error_social_media_empty)
            // Email is optional, but when present it must match the platform EMAIL_ADDRESS
            // pattern.
            mail.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(mail).matches() -> text(R.string.contact_error_email_invalid)
            else -> null
        }
        if (message != null) {
            errorEvent.value = message
            return
        }
        // Values are sent trimmed. Phone and contact name are not checked, and an empty stored
        // student id is sent as "".
        val request = ContactDetailsRequest(
            PreferenceHelper.getPreferences("user_db").getString("student_id", "") ?: "",
            mobile, code, account, typeId, mail,
            phone.value?.trim() ?: "", contactName.value?.trim() ?: ""
        )
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().updateContactDetails(request)
                if (response.status) {
                    uiEvent.value = EVENT_SAVED
                } else {
                    errorEvent.value = response.message ?: ""
                }
            } catch (e: Exception) {
                // Any exception, not just a network one, is reported with the no-network text.
                errorEvent.value = text(R.string.error_no_network_available)
            }
        }
    }

    companion object {
        /**
         * The only value uiEvent carries; ContactDetailsObserver ignores any other.
         */
        const val EVENT_SAVED = 1
    }
}

/**
 * Request body for updateContactDetails. The SerializedName keys fix the snake_case JSON names, so
 * renaming a property does not change the sent field.
 */
data class ContactDetailsRequest(
    @SerializedName("student_id") val studentId: String,
    @SerializedName("mobile_number") val mobileNumber: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("social_media_account") val socialMediaAccount: String,
    @SerializedName("social_media_type_id") val socialMediaTypeId: String,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("contact_name") val contactName: String
)
