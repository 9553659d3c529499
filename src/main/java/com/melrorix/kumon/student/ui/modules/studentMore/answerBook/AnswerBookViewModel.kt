/*
 * Fetches the student's answer books and keeps the full list privately. answerBookUpdated
 * publishes a filtered copy to answerBooks using the current search text.
 */
package com.melrorix.kumon.student.ui.modules.studentMore.answerBook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import kotlinx.coroutines.launch

class AnswerBookViewModel(application: Application) : BaseViewModel(application) {

    val authorized = MutableLiveData<Boolean>()
    val saveState = MutableLiveData<Boolean>()
    val searchText = MutableLiveData("")
    val answerBooks = MutableLiveData<List<AnswerBook>>()
    private var allAnswerBooks: List<AnswerBook> = emptyList()

    fun getAnswerBook() {
        val studentId = PreferenceHelper.getPreferences("user_db").getString("student_id", "") ?: ""
        viewModelScope.launch {
            callApi(text(R.string.answer_book_error), { ApiClient.getApiService().getAnswerBooks(studentId) }) {
                allAnswerBooks = it.data ?: emptyList()
                answerBookUpdated()
            }
            // Set after callApi returns, outside its success block.
            saveState.value = true
        }
    }

    fun answerBookUpdated() {
        val text = searchText.value?.trim() ?: ""
        answerBooks.value = allAnswerBooks.filter {
            // Case-insensitive match on code or title, and empty search text matches every entry.
            // For example, "ma" matches code "MA1" or title "Math".
            it.code.contains(text, true) || it.title.contains(text, true)
        }
    }
}
