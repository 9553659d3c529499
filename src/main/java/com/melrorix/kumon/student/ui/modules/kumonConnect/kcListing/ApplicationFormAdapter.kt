package com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.ItemKcApplicationformBinding
import com.melrorix.kumon.data.model.ApplicationFormItem

/**
 * Application forms: centre, status and the two PDFs. A tap on the terms PDF, the form PDF or the
 * status calls back with the item and the id of the tapped view.
 */
class ApplicationFormAdapter(
    private val activity: FragmentActivity,
    private val listener: (ApplicationFormItem, Int) -> Unit
) : ListAdapter<ApplicationFormItem, ApplicationFormAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemKcApplicationformBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemKcApplicationformBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val statuses = activity.resources.getStringArray(R.array.kc_application_status)
        holder.binding.tvCenterName.text = item.centerName
        holder.binding.tvApplicationStatus.text = statuses.getOrElse(item.applicationStatus) { statuses[0] }
        val click = View.OnClickListener { listener(item, it.id) }
        holder.binding.tvTCPDF.setOnClickListener(click)
        holder.binding.tvApplicationFormPDF.setOnClickListener(click)
        holder.binding.tvApplicationStatus.setOnClickListener(click)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ApplicationFormItem>() {
            override fun areItemsTheSame(oldItem: ApplicationFormItem, newItem: ApplicationFormItem) =
                oldItem.centerKidzdbId == newItem.centerKidzdbId

            override fun areContentsTheSame(oldItem: ApplicationFormItem, newItem: ApplicationFormItem) =
                oldItem == newItem
        }
    }
}
