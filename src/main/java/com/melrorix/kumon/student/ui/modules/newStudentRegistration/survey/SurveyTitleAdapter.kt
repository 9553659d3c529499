/*
 * Shows survey sections in a RecyclerView, each row a title with question views built during
 * binding. Each question lists its answers as checkboxes with a free-text field. Edits are written
 * straight into the answer objects, so the submitted section list itself carries the user's
 * choices when SurveyViewModel saves it. Diffing treats sections with the same id as the same row,
 * and counts contents as changed only when a different section instance arrives.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.survey

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.R
import com.melrorix.kumon.common.models.SurveyQuestion
import com.melrorix.kumon.common.models.SurveySection

class SurveyTitleAdapter : ListAdapter<SurveySection<SurveyQuestion>, SurveyTitleAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvSurveyTitle)
        val questions: LinearLayout = view.findViewById(R.id.llSurveyQuestions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_survey_title, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = getItem(position)
        val inflater = LayoutInflater.from(holder.itemView.context)
        holder.title.text = section.title
        // A recycled holder still contains the question views of its previous section. Emptying
        // the container first keeps questions from piling up across bindings.
        holder.questions.removeAllViews()
        section.questions()?.forEach { question ->
            val questionView = inflater.inflate(R.layout.item_survey_question, holder.questions, false)
            questionView.findViewById<TextView>(R.id.tvSurveyQuestion).text = question.question
            val options = questionView.findViewById<LinearLayout>(R.id.llSurveyOptions)
            question.answers()?.forEach { answer ->
                val optionView = inflater.inflate(R.layout.item_survey_options, options, false)
                val checkBox = optionView.findViewById<CheckBox>(R.id.cbSurveyOption)
                val other = optionView.findViewById<EditText>(R.id.etSurveyOther)
                checkBox.text = answer.label
                // isChecked is set before the listener is attached, so restoring the saved state
                // does not write back into the answer.
                checkBox.isChecked = answer.selected
                checkBox.setOnCheckedChangeListener { _, isChecked -> answer.selected = isChecked }
                // The text box is shown only for answers flagged other, but its text is bound and
                // tracked for every answer.
                other.visibility = if (answer.other) View.VISIBLE else View.GONE
                other.setText(answer.otherText)
                // Each option view is freshly inflated, so this watcher is the only one on it and
                // writes to this answer only.
                other.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable stores null rather than an empty string.
                        answer.otherText = s?.toString()
                    }
                })
                options.addView(optionView)
            }
            holder.questions.addView(questionView)
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<SurveySection<SurveyQuestion>>() {
            override fun areItemsTheSame(oldItem: SurveySection<SurveyQuestion>, newItem: SurveySection<SurveyQuestion>) =
                oldItem.id() == newItem.id()

            // Identity comparison: a section edited in place equals itself and is not redrawn.
            // Only a new instance with the same id triggers a content rebind.
            override fun areContentsTheSame(oldItem: SurveySection<SurveyQuestion>, newItem: SurveySection<SurveyQuestion>) =
                oldItem === newItem
        }
    }
}
