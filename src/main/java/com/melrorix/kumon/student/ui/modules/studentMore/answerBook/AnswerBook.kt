package com.melrorix.kumon.student.ui.modules.studentMore.answerBook

import com.google.gson.annotations.SerializedName

/** One answer book of the student. */
data class AnswerBook(
    @SerializedName("code") val code: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("level") val level: String = ""
)
