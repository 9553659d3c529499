package com.melrorix.kumon.student.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val errorMessage = MutableLiveData<String?>()

    fun showError(message: String) {
        errorMessage.postValue(message)
    }
}
