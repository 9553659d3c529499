/*
 * Base ViewModel holding one error channel and a wrapper for API calls. callApi runs a request and
 * passes a successful ApiResponse to its success block. On a false status or an exception it
 * reports through errorMessage, which BaseFragment observes and shows as a dialog.
 */
package com.melrorix.kumon.student.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.melrorix.kumon.student.data.remote.ApiResponse

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null means no pending error. BaseFragment resets it to null after showing the dialog.
     */
    val errorMessage = MutableLiveData<String?>()

    fun showError(message: String) {
        // postValue lets this be called from any thread; observers receive the value on the main
        // thread.
        errorMessage.postValue(message)
    }

    fun text(id: Int): String = getApplication<Application>().getString(id)

    /**
     * Returns the result of success, or null on either failure path. A false status shows the
     * response message, falling back to error when the message is null. Any exception, including
     * one thrown inside success, runs failed instead, which by default shows error.
     */
    suspend fun <T, R> callApi(
        error: String, call: suspend () -> ApiResponse<T>, failed: () -> Unit = { showError(error) },
        success: suspend (ApiResponse<T>) -> R
    ): R? {
        try {
            val response = call()
            if (response.status) return success(response)
            showError(response.message ?: error)
        } catch (e: Exception) {
            failed()
        }
        return null
    }
}
