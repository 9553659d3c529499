package com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.data.model.ApplicationFormItem
import com.melrorix.kumon.data.model.KcItem
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/** Loads the student's forms listing; ListObserver splits it into the two lists. */
class KCViewModel(application: Application) : BaseViewModel(application) {

    var studentId: String = ""
    val lvResponse = MutableLiveData<KcFormsResponse?>()
    val syncedStatus = MutableLiveData<Boolean>()
    val applicationFormResponse = MutableLiveData<ArrayList<ApplicationFormItem>>()
    val kcResponse = MutableLiveData<ArrayList<KcItem>>()

    fun refresh() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getKcForms(studentId)
                if (response.status) {
                    lvResponse.value = response.data
                } else {
                    showError(response.message ?: getApplication<Application>().getString(R.string.kc_error_load))
                }
            } catch (e: Exception) {
                showError(getApplication<Application>().getString(R.string.kc_error_load))
            }
            syncedStatus.value = true
        }
    }
}
