package com.melrorix.kumon.student.ui.modules.studentDashBoard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.student.shared.common.model.StudentIdRequest
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class DashboardViewModel(application: Application) : BaseViewModel(application) {

    var studentName = ""
    var studentId = ""
    var isFreeTrial = false

    val dashboardData = MutableLiveData<DashboardInfo?>()
    val subjectData = MutableLiveData<List<DashboardSubject>?>()

    fun loadHeader() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getDashboardInfo(StudentIdRequest(studentId))
                if (!response.status) showError(response.message ?: "")
                dashboardData.value = response.data
            } catch (e: Exception) {
                showError(e.message ?: "")
                dashboardData.value = null
            }
        }
    }

    fun loadSubjects() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getDashboardSubjects(StudentIdRequest(studentId))
                if (!response.status) showError(response.message ?: "")
                subjectData.value = response.data
            } catch (e: Exception) {
                showError(e.message ?: "")
                subjectData.value = null
            }
        }
    }
}
