/*
 * Loads the data behind the account list screen. Countries go to AppSession, base data goes to
 * preferences and AppSession, and the center list goes to LiveData plus a stored id/name snapshot.
 * Results reach the screen through three streams: the center list, a status message, and a token
 * refresh flag. redirectionType, worksheetCd and classStudentId are plain fields set from outside
 * and read when an account is picked; studentId changes only through updateStudentId.
 */
package com.melrorix.kumon.student.ui.modules.accountListing

import android.app.Application
import app.student.core.main.model.CenterDetail
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue
import kotlinx.coroutines.launch

class AccountListingViewModel(application: Application) : BaseViewModel(application) {

    private val centerList = MutableLiveData<List<CenterInfo>>()
    val centerListData: LiveData<List<CenterInfo>> = centerList

    private val status = MutableLiveData<String>()
    val statusData: LiveData<String> = status

    private val tokenRefresh = MutableLiveData<Boolean>()
    val tokenRefreshData: LiveData<Boolean> = tokenRefresh

    var studentId: String = ""
        private set
    var redirectionType: String = ""
    var classStudentId: String = ""
    var worksheetCd: String = ""

    fun updateStudentId(id: String) {
        studentId = id
    }

    fun loadInitialData() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getCountries()
                if (response.status) {
                    // A successful response with null data stores an empty list. A failed status
                    // or a thrown error leaves the previous countries untouched.
                    AppSession.countries = response.data ?: emptyList()
                }
            } catch (e: Exception) {
            }
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            // The last lambda receives the response from getBaseData as it.
            callApi(errorText(), { ApiClient.getApiService().getBaseData() }) {
                // A missing URL is saved as an empty string, so the preference key always gets a
                // value.
                PreferenceHelper.getPreferences("user_db").putValue("documentUrl", it.data?.documentUrl ?: "")
                AppSession.documents = it.data?.documents ?: emptyList()
                // The posted value is always true; observers use it only as a signal that base
                // data was refreshed.
                tokenRefresh.value = true
            }
        }
    }

    fun getCenterList() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getCenterList()
                if (response.status) {
                    val list = response.data ?: emptyList()
                    centerList.value = list
                    // Only center id and name pairs are kept, serialised as a JSON array under
                    // student_center_list in app_db.
                    PreferenceHelper.getPreferences("app_db").putValue("student_center_list",
                        Gson().toJson(list.map { CenterDetail(it.centerId, it.centerName) }))
                    // An empty string clears the status; AccountListingHelper then hides the
                    // status view.
                    status.value = if (list.isEmpty()) text(R.string.no_accounts_found) else ""
                } else {
                    // The server's own message is preferred, and the no-network text is used only
                    // when the message is null.
                    status.value = response.message ?: errorText()
                }
            } catch (e: Exception) {
                status.value = errorText()
            }
        }
    }

    private fun errorText() = text(R.string.error_no_network_available)
}
