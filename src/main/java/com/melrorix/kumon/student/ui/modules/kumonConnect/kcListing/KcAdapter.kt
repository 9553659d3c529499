/*
 * Lists forms by name in a RecyclerView and passes the tapped row's item to onFormClick. Rows
 * count as the same when formLink matches and as unchanged when the whole item is equal, so
 * ListAdapter animates only real changes.
 */
package com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.databinding.ItemKcBinding
import com.melrorix.kumon.data.model.KcItem

class KcAdapter(
    private val onFormClick: (KcItem) -> Unit
) : ListAdapter<KcItem, KcAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemKcBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemKcBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvFormName.text = item.formName
        /**
         * The lambda captures the item bound here, and a recycled holder gets a new listener on
         * each bind, so a click reports the row it currently shows.
         */
        holder.binding.root.setOnClickListener { onFormClick(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<KcItem>() {
            override fun areItemsTheSame(oldItem: KcItem, newItem: KcItem) = oldItem.formLink == newItem.formLink

            override fun areContentsTheSame(oldItem: KcItem, newItem: KcItem) = oldItem == newItem
        }
    }
}
