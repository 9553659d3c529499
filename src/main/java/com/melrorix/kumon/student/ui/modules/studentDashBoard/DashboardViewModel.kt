/*
 * Loads the dashboard header and the subject list for studentId. Each call fills its own LiveData
 * through the shared load helper.
 */
package com.melrorix.kumon.student.ui.modules.studentDashBoard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.student.shared.common.model.StudentIdRequest
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class DashboardViewModel(application: Application) : BaseViewModel(application) {

    var studentName = ""
    var studentId = ""
    var isFreeTrial = false

    val dashboardData = MutableLiveData<DashboardInfo?>()
    val subjectData = MutableLiveData<List<DashboardSubject>?>()

    fun loadHeader() = load(dashboardData) { ApiClient.getApiService().getDashboardInfo(StudentIdRequest(studentId)) }

    fun loadSubjects() = load(subjectData) { ApiClient.getApiService().getDashboardSubjects(StudentIdRequest(studentId)) }

    private fun <T> load(target: MutableLiveData<T?>, call: suspend () -> ApiResponse<T>) {
        viewModelScope.launch {
            try {
                val response = call()
                // A failed status shows the server message and still posts response.data, which
                // may be null.
                if (!response.status) showError(response.message ?: "")
                target.value = response.data
            } catch (e: Exception) {
                // On exception the target is cleared to null, so its observer still runs and ends
                // the loading state.
                showError(e.message ?: "")
                target.value = null
            }
        }
    }
}
