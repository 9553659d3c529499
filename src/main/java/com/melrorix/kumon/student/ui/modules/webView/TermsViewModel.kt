package com.melrorix.kumon.student.ui.modules.webView

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/** The contact-us page (HTML with the billing placeholders) from the server. */
class TermsViewModel(application: Application) : BaseViewModel(application) {

    val termsLiveData = MutableLiveData<ApiResponse<String>>()

    fun getTerms() {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getTerms()
                if (response.status) {
                    termsLiveData.value = response
                } else {
                    showError(response.message ?: getApplication<Application>().getString(R.string.terms_error))
                }
            } catch (e: Exception) {
                showError(getApplication<Application>().getString(R.string.terms_error))
            }
        }
    }
}
