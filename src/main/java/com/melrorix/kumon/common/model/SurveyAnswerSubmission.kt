package com.melrorix.kumon.common.model

import java.io.Serializable

/** One answered survey question as sent to the server: answer ids, or the free text. */
class SurveyAnswerSubmission(var questionId: String?) : Serializable {
    var answers: ArrayList<String>? = null
    var sectionId: String? = null
}
