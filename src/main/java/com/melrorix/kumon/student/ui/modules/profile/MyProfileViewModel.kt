/*
 * Loads the signed-in student's profile and spreads one response across several LiveData holders
 * for the profile screen. fetchProfile reads the student id from the user_db preferences and calls
 * getProfile with deviceId. On success it fills the profile, the students list and the raw
 * response. apiStatus is then 1 for success, 0 for a server-side failure (after showError) and -1
 * when the call throws.
 */
package com.melrorix.kumon.student.ui.modules.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrorix.kumon.common.data_classes.MyProfileResponse
import com.melrorix.kumon.core.model.Student
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import kotlinx.coroutines.launch

class MyProfileViewModel(application: Application) : BaseViewModel(application) {

    var isFreeTrial: Boolean = false
    var deviceId: String? = null

    val studentName = MutableLiveData<String>()

    val profileResponse = MutableLiveData<MyProfileResponse>()
    val profileDetail = MutableLiveData<MyProfileResponse?>()
    val enrollmentDocuments = MutableLiveData<ArrayList<Student>>()

    val profileLiveData = MutableLiveData<ApiResponse<MyProfileResponse>>()
    val profileResponseLiveData = MutableLiveData<ApiResponse<MyProfileResponse>>()

    val apiStatus = MutableLiveData<Int>()

    fun fetchProfile() {
        // A missing id is sent as an empty string; the request is still made.
        val studentId = PreferenceHelper.getPreferences("user_db").getString("student_id", "") ?: ""
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getProfile(studentId, deviceId ?: "")
                val profile = response.data
                if (response.status && profile != null) {
                    profileDetail.value = profile
                    // Copies into a new ArrayList, and a null students list becomes an empty one.
                    enrollmentDocuments.value = ArrayList(profile.students ?: emptyList())
                    profileLiveData.value = response
                    profileResponse.value = profile
                    // apiStatus is set last, so its observers find the other holders already
                    // filled.
                    apiStatus.value = 1
                } else {
                    apiStatus.value = 0
                    showError(response.message ?: "")
                }
            } catch (e: Exception) {
                apiStatus.value = -1
            }
        }
    }
}
