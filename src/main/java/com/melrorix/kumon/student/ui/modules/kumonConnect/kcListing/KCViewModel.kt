/*
 * Loads a student's forms for the listing screen. Set studentId before calling refresh(), which
 * passes it to getKcForms and stores the response data in formsResponse.
 */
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

class KCViewModel(application: Application) : BaseViewModel(application) {

    var studentId: String = ""
    val formsResponse = MutableLiveData<KcFormsResponse?>()
    val syncedStatus = MutableLiveData<Boolean>()
    val applicationFormResponse = MutableLiveData<ArrayList<ApplicationFormItem>>()
    val kcResponse = MutableLiveData<ArrayList<KcItem>>()

    fun refresh() {
        viewModelScope.launch {
            callApi(text(R.string.kc_error_load), { ApiClient.getApiService().getKcForms(studentId) }) {
                formsResponse.value = it.data
            }
            // Runs after callApi returns, whatever callApi did with the response, so observers of
            // syncedStatus can end the loading state in every case.
            syncedStatus.value = true
        }
    }
}
