package com.melrorix.kumon.student.ui.modules.accountListing

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue
import kotlinx.coroutines.launch

/**
 * Account listing: the students and centres linked to the logged-in parent, and the base data the
 * next screens read (countries in the session, the document base URL in "user_db").
 */
class AccountListingViewModel(application: Application) : BaseViewModel(application) {

    private val centerList = MutableLiveData<List<CenterInfo>>()
    val centerListData: LiveData<List<CenterInfo>> = centerList

    /** "" once the list is shown, else the message to show in its place. */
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

    /** Countries, kept in the session for the home and registration screens. */
    fun loadInitialData() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getCountries()
                if (response.status) {
                    AppSession.countries = response.data ?: emptyList()
                }
            } catch (e: Exception) {
                // The listing works without them; the screens that need them load them again.
            }
        }
    }

    /** The base data of the session: the documents and the base URL the document screens prepend. */
    fun fetchData() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getBaseData()
                if (response.status) {
                    PreferenceHelper.getPreferences("user_db")
                        .putValue("documentUrl", response.data?.documentUrl ?: "")
                    AppSession.documents = response.data?.documents ?: emptyList()
                    tokenRefresh.value = true
                } else {
                    showError(response.message ?: errorText())
                }
            } catch (e: Exception) {
                showError(errorText())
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
                    status.value = if (list.isEmpty()) {
                        getApplication<Application>().getString(R.string.no_accounts_found)
                    } else ""
                } else {
                    status.value = response.message ?: errorText()
                }
            } catch (e: Exception) {
                status.value = errorText()
            }
        }
    }

    private fun errorText() = getApplication<Application>().getString(R.string.error_no_network_available)
}
