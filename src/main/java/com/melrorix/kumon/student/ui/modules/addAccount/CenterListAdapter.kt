/*
 * Lists candidate centers as radio rows. The selection lives in each Center's isSelected flag. A
 * tap marks only the tapped item, redraws every row and reports the center through onCenterPicked.
 */
package com.melrorix.kumon.student.ui.modules.addAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.databinding.ItemCenterRequestBinding
import com.melrorix.kumon.student.model.Center

class CenterListAdapter(private val onCenterPicked: (Center) -> Unit) :
    ListAdapter<Center, CenterListAdapter.CenterHolder>(DIFF) {

    class CenterHolder(val binding: ItemCenterRequestBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterHolder =
        CenterHolder(ItemCenterRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CenterHolder, position: Int) {
        val center = getItem(position)
        holder.binding.tvCenterName.text = center.name
        holder.binding.tvCenterAddress.text = center.address.orEmpty()
        holder.binding.rbCenter.isChecked = center.isSelected
        holder.binding.root.setOnClickListener {
            // Identity (===) picks out the exact tapped object, even if another item is equal to
            // it. Because flags change in place, DiffUtil would see no change, so all rows are
            // redrawn instead.
            currentList.forEach { it.isSelected = it === center }
            notifyDataSetChanged()
            onCenterPicked(center)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Center>() {
            // Centers with the same centerId count as the same item.
            override fun areItemsTheSame(oldItem: Center, newItem: Center) = oldItem.centerId == newItem.centerId
            override fun areContentsTheSame(oldItem: Center, newItem: Center) = oldItem == newItem
        }
    }
}
