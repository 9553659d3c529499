/*
 * Loads quick help data and turns a file key into a download URL, publishing each result through
 * LiveData for the screen to observe. getQuickHelpData sends the slugs held in AppSession and
 * replaces them with the ones the server returns, so the next request carries the latest set.
 * getFileDownloadUrl takes a QuickHelpData, such as the one published through quickHelpData. In
 * either call, a false status or a thrown exception goes to showError and leaves the LiveData
 * untouched.
 */
package com.melrorix.kumon.student.ui.modules.studentMore.quickHelp

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.AppSession
import kotlinx.coroutines.launch

class QuickHelpViewModel(application: Application) : BaseViewModel(application) {

    val quickHelpData = MutableLiveData<QuickHelpData>()
    val quickHelpUrl = MutableLiveData<String>()

    fun getQuickHelpData() {
        viewModelScope.launch {
            try {
                // The slugs go out as one comma-joined string, so [a, b] becomes "a,b"; an empty
                // list sends an empty string.
                val response = ApiClient.getApiService().getQuickHelp(AppSession.contextIdSlugs.joinToString(","))
                val data = response.data
                if (response.status && data != null) {
                    AppSession.contextIdSlugs = data.contextIdSlugs
                    quickHelpData.value = data
                } else {
                    showError(response.message ?: text(R.string.quick_help_error))
                }
            } catch (e: Exception) {
                showError(text(R.string.quick_help_error))
            }
        }
    }

    fun getFileDownloadUrl(data: QuickHelpData) {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getFileDownloadUrl(data.fileKey)
                val url = response.data?.url
                // A true status with a null URL also counts as a failure, so quickHelpUrl only
                // ever receives a non-null URL.
                if (response.status && url != null) {
                    quickHelpUrl.value = url
                } else {
                    showError(response.message ?: text(R.string.quick_help_error))
                }
            } catch (e: Exception) {
                showError(text(R.string.quick_help_error))
            }
        }
    }
}
