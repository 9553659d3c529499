package com.melrorix.kumon.student.ui.modules.accountListing

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.databinding.ItemStudentAccountsBinding
import com.melrorix.kumon.student.model.CenterInfo

/** Rows of the account listing: photo, student name, centre and registration state. */
class StudentAccountAdapter(
    private val onSelected: (CenterInfo) -> Unit,
    private val onPhoto: (CenterInfo) -> Unit,
    private val loadPhoto: (ImageView, String?) -> Unit
) : ListAdapter<CenterInfo, StudentAccountAdapter.ViewHolder>(Diff) {

    class ViewHolder(val binding: ItemStudentAccountsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemStudentAccountsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val centerInfo = getItem(position)
        val binding = holder.binding
        binding.tvStudentName.text = getStudentName(getParentName(centerInfo.parentDetails), centerInfo)
        binding.tvCenterName.text = centerInfo.centerName ?: ""
        binding.tvStatus.text = centerInfo.approvalStatus.name ?: ""
        loadPhoto(binding.ivPhoto, centerInfo.profileImage)
        binding.root.setOnClickListener { onSelected(centerInfo) }
        binding.ivPhoto.setOnClickListener { onPhoto(centerInfo) }
    }

    private object Diff : DiffUtil.ItemCallback<CenterInfo>() {
        override fun areItemsTheSame(oldItem: CenterInfo, newItem: CenterInfo) =
            oldItem.studentId == newItem.studentId && oldItem.centerId == newItem.centerId

        override fun areContentsTheSame(oldItem: CenterInfo, newItem: CenterInfo) = oldItem == newItem
    }
}
