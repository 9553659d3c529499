/*
 * One question's submitted answers, keyed by section id and question id.
 */
package com.melrorix.kumon.common.model

import java.io.Serializable

class SurveyAnswerSubmission(var questionId: String?) : Serializable {
    var answers: ArrayList<String>? = null
    var sectionId: String? = null
}
