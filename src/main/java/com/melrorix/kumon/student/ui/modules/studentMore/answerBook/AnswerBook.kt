/*
 * One answer book entry read from the JSON keys code, title and level, each defaulting to an empty
 * string in the constructor.
 */
package com.melrorix.kumon.student.ui.modules.studentMore.answerBook

import com.google.gson.annotations.SerializedName

data class AnswerBook(
    @SerializedName("code") val code: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("level") val level: String = ""
)
