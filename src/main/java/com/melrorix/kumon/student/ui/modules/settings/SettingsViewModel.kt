/*
 * Backs the settings screen: it toggles the notification flag, sends it to the server and deletes
 * the student. The caller must set studentId and studentParentId beforehand. Results go out
 * through navigationEvent as one of the two companion codes, or as text in errorEvent.
 */
package com.melrorix.kumon.student.ui.modules.settings

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) : BaseViewModel(application) {

    val appVersion = MutableLiveData<String>()

    val isNotificationEnabled = MutableLiveData<Int>()

    var studentId: String = ""
    var studentParentId: String = ""

    val navigationEvent = MutableLiveData<Int?>()

    val errorEvent = MutableLiveData<String?>()

    var languageOptions: ArrayList<String> = arrayListOf()
    var selectedLanguageIndex: Int = -1

    fun toggleNotificationStatus() {
        // Only 0 becomes 1; 1, any other value and unset all become 0.
        isNotificationEnabled.value = if (isNotificationEnabled.value == 0) 1 else 0
    }

    fun updateNotificationSetting() {
        // Read before launching so the rollback flips the value that was actually sent; unset is
        // sent as 1.
        val status = isNotificationEnabled.value ?: 1
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().updateNotificationSetting(
                    NotificationSettingRequest(studentId, studentParentId, status)
                )
                if (response.status) {
                    navigationEvent.value = EVENT_NOTIFICATION_UPDATED
                } else {
                    // Rolls the flag back on failure: a sent 1 becomes 0 and a sent 0 becomes 1.
                    isNotificationEnabled.value = 1 - status
                    errorEvent.value = response.message ?: ""
                }
            } catch (e: Exception) {
                isNotificationEnabled.value = 1 - status
                errorEvent.value = text(R.string.error_no_network_available)
            }
        }
    }

    fun deleteStudent() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().deleteStudent(StudentDeleteRequest(studentId, studentParentId))
                if (response.status) {
                    navigationEvent.value = EVENT_STUDENT_DELETED
                } else {
                    errorEvent.value = response.message ?: ""
                }
            } catch (e: Exception) {
                // Any exception is reported with the no-network text.
                errorEvent.value = text(R.string.error_no_network_available)
            }
        }
    }

    companion object {
        /**
         * NavigationObserver picks its action by these two distinct codes.
         */
        const val EVENT_NOTIFICATION_UPDATED = 1
        const val EVENT_STUDENT_DELETED = 2
    }
}
