package com.melrorix.kumon.student.ui.modules.centerRequest

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.databinding.ItemCenterRequestBinding
import com.melrorix.kumon.student.model.Center

/**
 * The centres on offer, one of which is picked: a tap reports (centre id, true). [CenterFilter] narrows
 * the list to the centres whose name or address holds the search text, and reports ("-1", true) when
 * nothing matches and ("-1", false) when matches return.
 */
class CenterAdapter(private val onSelect: (Any, Any) -> Unit) : ListAdapter<Center, CenterAdapter.CenterHolder>(DIFF) {

    private var allCenters: List<Center> = emptyList()

    class CenterHolder(val binding: ItemCenterRequestBinding) : RecyclerView.ViewHolder(binding.root)

    override fun submitList(list: List<Center>?) {
        allCenters = list.orEmpty()
        super.submitList(list)
    }

    private fun showFiltered(list: List<Center>) {
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterHolder =
        CenterHolder(ItemCenterRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CenterHolder, position: Int) {
        val center = getItem(position)
        holder.binding.tvCenterName.text = center.name
        holder.binding.tvCenterAddress.text = center.address.orEmpty()
        holder.binding.rbCenter.isChecked = center.isSelected
        holder.binding.root.setOnClickListener {
            allCenters.forEach { it.isSelected = it === center }
            notifyDataSetChanged()
            onSelect(center.centerId, true)
        }
    }

    inner class CenterFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString()?.trim().orEmpty()
            val found = if (text.isEmpty()) allCenters
            else allCenters.filter { it.name.contains(text, true) || it.address.orEmpty().contains(text, true) }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            val found = results.values as List<Center>
            showFiltered(found)
            onSelect("-1", found.isEmpty())
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Center>() {
            override fun areItemsTheSame(oldItem: Center, newItem: Center) = oldItem.centerId == newItem.centerId
            override fun areContentsTheSame(oldItem: Center, newItem: Center) = oldItem == newItem
        }
    }
}
