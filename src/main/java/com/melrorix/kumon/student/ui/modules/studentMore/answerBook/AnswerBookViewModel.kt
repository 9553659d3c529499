package com.melrorix.kumon.student.ui.modules.studentMore.answerBook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import kotlinx.coroutines.launch

/** The current student's answer books from the server, filtered by the search text. */
class AnswerBookViewModel(application: Application) : BaseViewModel(application) {

    val authorized = MutableLiveData<Boolean>()
    val saveState = MutableLiveData<Boolean>()
    val searchText = MutableLiveData("")
    val answerBooks = MutableLiveData<List<AnswerBook>>()
    private var allAnswerBooks: List<AnswerBook> = emptyList()

    fun getAnswerBook() {
        val studentId = PreferenceHelper.getPreferences("user_db").getString("student_id", "") ?: ""
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().getAnswerBooks(studentId)
                if (response.status) {
                    allAnswerBooks = response.data ?: emptyList()
                    answerBookUpdated()
                } else {
                    showError(response.message ?: getApplication<Application>().getString(R.string.answer_book_error))
                }
            } catch (e: Exception) {
                showError(getApplication<Application>().getString(R.string.answer_book_error))
            }
            saveState.value = true
        }
    }

    /** Shows the answer books whose code or title holds the search text. */
    fun answerBookUpdated() {
        val text = searchText.value?.trim() ?: ""
        answerBooks.value = allAnswerBooks.filter {
            it.code.contains(text, true) || it.title.contains(text, true)
        }
    }
}
