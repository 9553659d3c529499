package com.melrorix.kumon.student.ui.modules.studentDashBoard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.databinding.ListItemSubjectCardBinding

/** Subject cards of the dashboard: subject name and current level. */
class DashboardAdapter : ListAdapter<DashboardSubject, DashboardAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ListItemSubjectCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemSubjectCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subject = getItem(position)
        holder.binding.tvSubjectName.text = subject.subjectName
        holder.binding.tvLevel.text = subject.levelName ?: subject.levelCode
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DashboardSubject>() {
            override fun areItemsTheSame(oldItem: DashboardSubject, newItem: DashboardSubject) =
                oldItem.subjectCode == newItem.subjectCode

            override fun areContentsTheSame(oldItem: DashboardSubject, newItem: DashboardSubject) =
                oldItem == newItem
        }
    }
}
