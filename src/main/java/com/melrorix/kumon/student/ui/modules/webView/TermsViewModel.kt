/*
 * Requests the terms text through BaseViewModel's callApi helper, passing it the terms error text,
 * and posts the result to termsLiveData.
 */
package com.melrorix.kumon.student.ui.modules.webView

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class TermsViewModel(application: Application) : BaseViewModel(application) {

    val termsLiveData = MutableLiveData<ApiResponse<String>>()

    fun getTerms() {
        viewModelScope.launch {
            // The callback receives the whole ApiResponse, not just its data, so observers can
            // check the status themselves.
            callApi(text(R.string.terms_error), { ApiClient.getApiService().getTerms() }) { termsLiveData.value = it }
        }
    }
}
