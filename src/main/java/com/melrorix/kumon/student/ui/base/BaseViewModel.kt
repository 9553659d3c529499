package com.melrorix.kumon.student.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Base of every screen's view model. An error posted with [showError] is shown by the screen's
 * [BaseFragment] in an alert.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val errorMessage = MutableLiveData<String?>()

    fun showError(message: String) {
        errorMessage.postValue(message)
    }
}
