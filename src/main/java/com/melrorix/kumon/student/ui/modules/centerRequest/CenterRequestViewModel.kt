/*
 * Drives a center change: it loads requestable centers, checks the chosen one is still offered,
 * then submits. Every outcome goes out as one CenterRequestMessage on message, and the list goes
 * out on centerListObserver. currentCenterId and selectedCenterId must be set before these calls.
 */
package com.melrorix.kumon.student.ui.modules.centerRequest

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.model.Center
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import kotlinx.coroutines.launch

/**
 * A null actionCode gives a plain dialog, and a set one is handed back to the fragment's onRetry.
 * done is true only after a successful submission.
 */
class CenterRequestMessage(val text: String, val actionCode: Int? = null, val done: Boolean = false)

class CenterRequestViewModel(application: Application) : BaseViewModel(application) {

    var currentCenterId: String = ""
    var selectedCenterId: String = ""

    val centerList = CenterList()
    val centerListObserver = MutableLiveData<List<Center>?>()
    val message = MutableLiveData<CenterRequestMessage?>()

    /**
     * Read from preferences on each use, and a missing value becomes an empty string.
     */
    private val studentId: String
        get() = PreferenceHelper.getPreferences("user_db").getString("student_id", "").orEmpty()

    fun getCenterList() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getRequestableCenters(studentId, currentCenterId)
                if (response.status) {
                    centerList.list = response.data.orEmpty()
                    centerListObserver.value = centerList.list
                } else {
                    // A failed status without a server message falls back to the generic failure
                    // text.
                    message.value = CenterRequestMessage(response.message ?: text(R.string.center_request_error_failed))
                }
            } catch (e: Exception) {
                message.value = CenterRequestMessage(text(R.string.error_no_network_available), -1)
            }
        }
    }

    fun checkIfSelectedCenterRemoved() {
        // Empty and "-1" both count as no selection. This is checked before any network call.
        if (selectedCenterId.isEmpty() || selectedCenterId == "-1") {
            message.value = CenterRequestMessage(text(R.string.center_request_error_select))
            return
        }
        viewModelScope.launch {
            try {
                // Fetches the list again to confirm the pick. Server failure gives a plain
                // message, a missing center gives code 9, a found center gives a confirmation
                // naming it with code 19, and an exception gives code 22.
                val response = ApiClient.getApiService().getRequestableCenters(studentId, currentCenterId)
                val picked = response.data.orEmpty().find { it.centerId == selectedCenterId }
                message.value = when {
                    !response.status -> CenterRequestMessage(response.message ?: text(R.string.center_request_error_failed))
                    picked == null -> CenterRequestMessage(text(R.string.center_request_error_removed), 9)
                    else -> CenterRequestMessage(
                        getApplication<Application>().getString(R.string.center_request_confirm, picked.name), 19
                    )
                }
            } catch (e: Exception) {
                message.value = CenterRequestMessage(text(R.string.error_no_network_available), 22)
            }
        }
    }

    fun process() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService()
                    .requestCenter(CenterChangeRequest(studentId, selectedCenterId, currentCenterId))
                // done=true only on success. MessageObserver navigates up from that.
                message.value = if (response.status) CenterRequestMessage(response.message.orEmpty(), done = true)
                else CenterRequestMessage(response.message ?: text(R.string.center_request_error_failed))
            } catch (e: Exception) {
                message.value = CenterRequestMessage(text(R.string.error_no_network_available), 19)
            }
        }
    }
}
