package app.student.shared.core.ui.modules.more

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.student.shared.common.model.StudentIdRequest
import app.student.shared.dashboard.DashboardDestination
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.data.remote.ApiService
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import retrofit2.Call
import retrofit2.await

class HomeViewModel(application: Application) : BaseViewModel(application) {

    val apiService: ApiService = ApiClient.getApiService()

    val studentInfo = MutableLiveData<StudentStatus?>()
    val dashboardData = MutableLiveData<List<DashboardDestination>>()
    val preferenceData = MutableLiveData<List<DashboardDestination>>()
    val apiStatus = MutableLiveData<Int>()

    var freeTrial = false
    var studentName = ""
    var studentId = ""
    var parentStudentId = ""
    var showLevelRequest = false

    // The locally built options are shown at once; the home request only changes their locks.
    var dashboardOptions: List<DashboardDestination> = emptyList()
        set(value) {
            field = value
            dashboardData.value = value
        }
    var preferenceOptions: List<DashboardDestination> = emptyList()
        set(value) {
            field = value
            preferenceData.value = value
        }

    fun loadUserData() {
        val prefs = PreferenceHelper.getPreferences("user_db")
        freeTrial = prefs.getBoolean("free_trial", false)
        studentName = prefs.getString("student_name", "") ?: ""
        studentId = prefs.getString("student_id", "") ?: ""
        parentStudentId = prefs.getString("parent_student_id", "") ?: ""
    }

    suspend fun loadHome() {
        try {
            val response = apiService.getHome(StudentIdRequest(studentId))
            if (response.status) {
                val unlocked = response.data?.unlockedOptions ?: emptyList()
                dashboardData.value = dashboardOptions.map { it.copy(is_locked = it.destinationType !in unlocked) }
                apiStatus.value = HOME_LOADED
            } else {
                showError(response.message ?: "")
                apiStatus.value = FAILED
            }
        } catch (e: Exception) {
            showError(e.message ?: "")
            apiStatus.value = FAILED
        }
    }

    suspend fun loadStudentStatus(call: Call<ApiResponse<StudentStatus>>) {
        try {
            val response = call.await()
            if (response.status) {
                studentInfo.value = response.data
            } else {
                showError(response.message ?: "")
            }
            apiStatus.value = STATUS_LOADED
        } catch (e: Exception) {
            showError(e.message ?: "")
            apiStatus.value = FAILED
        }
    }

    companion object {
        const val FAILED = -1
        const val HOME_LOADED = 1
        const val STATUS_LOADED = 2
    }
}
