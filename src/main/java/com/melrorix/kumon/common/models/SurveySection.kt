/*
 * Survey structure: a section holds a titled list of questions of any type. Each question holds
 * its answers, and each answer carries selection and "other" free-text flags. All three classes
 * are Serializable.
 */
package com.melrorix.kumon.common.models

import java.io.Serializable

class SurveySection<T>(private val id: String?, private val questions: ArrayList<T>) : Serializable {
    var title: String? = null

    fun id(): String? = id
    /**
     * Returns the backing list itself, typed as a read-only List.
     */
    fun questions(): List<T>? = questions
}

class SurveyQuestion(private val id: String?, private val answers: ArrayList<SurveyAnswer>?) : Serializable {
    var question: String? = null

    fun id(): String? = id
    fun answers(): List<SurveyAnswer>? = answers
}

class SurveyAnswer(private val id: String?) : Serializable {
    var label: String? = null
    var other: Boolean = false
    var selected: Boolean = false
    var otherText: String? = null

    fun id(): String? = id
}
