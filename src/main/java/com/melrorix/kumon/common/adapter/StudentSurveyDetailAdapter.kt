/*
 * Lists submitted survey answers with one row per question, showing the question id and its
 * answers joined by commas. ListAdapter diffs rows by section id and question id.
 */
package com.melrorix.kumon.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.R
import com.melrorix.kumon.common.model.SurveyAnswerSubmission

class StudentSurveyDetailAdapter :
    ListAdapter<SurveyAnswerSubmission, StudentSurveyDetailAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val question: TextView = view.findViewById(R.id.tvSurveyDetailQuestion)
        val answers: TextView = view.findViewById(R.id.tvSurveyDetailAnswers)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_student_survey_detail, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The row shows the question id itself, because the submission carries ids and answers but
        // no question text.
        holder.question.text = item.questionId
        // A null answer list shows as empty text, and ["A", "B"] shows as "A, B".
        holder.answers.text = item.answers?.joinToString(", ") ?: ""
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<SurveyAnswerSubmission>() {
            // Both the section id and the question id must match, so the same question id in two
            // sections stays two distinct items.
            override fun areItemsTheSame(oldItem: SurveyAnswerSubmission, newItem: SurveyAnswerSubmission) =
                oldItem.sectionId == newItem.sectionId && oldItem.questionId == newItem.questionId
            // Only the answer lists are compared. ArrayLists are equal when they hold equal
            // strings in the same order.
            override fun areContentsTheSame(oldItem: SurveyAnswerSubmission, newItem: SurveyAnswerSubmission) =
                oldItem.answers == newItem.answers
        }
    }
}
