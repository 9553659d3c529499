/*
 * Lists notifications, each with a selection checkbox. Selected ids and items are tracked in two
 * parallel lists and reported as copies through onSelectionChanged. Each item's isSelected flag
 * also holds the selection, and bind reads it to restore the checkbox. submitList prunes the
 * selection to ids still present, setAllSelected rebuilds it from currentList, and row taps go to
 * onItemClick.
 */
package com.melrorix.kumon.student.ui.modules.notificationList

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.ItemNotificationBinding
import com.melrorix.kumon.student.data_classes.NotificationData

class NotificationAdapter(
    private val onSelectionChanged: (notificationIdList: ArrayList<Int>, selectedItemList: ArrayList<NotificationData>) -> Unit,
    private val onItemClick: (NotificationData) -> Unit
) : ListAdapter<NotificationData, NotificationAdapter.NotificationViewHolder>(DIFF) {

    /**
     * Kept in step with selectedItemList: every change below adds or removes the same id in both.
     */
    val selectedIdList: MutableList<Int> = arrayListOf()
    val selectedItemList: MutableList<NotificationData> = arrayListOf()

    override fun submitList(list: List<NotificationData>?) {
        val ids = list?.map { it.id } ?: emptyList()
        // Pruning runs before the diff, so a selection whose notification is gone is dropped; for
        // example, removing id 5 from the list drops it from both lists. Items' isSelected flags
        // are not changed here.
        selectedIdList.retainAll(ids)
        selectedItemList.retainAll { ids.contains(it.id) }
        super.submitList(list)
    }

    /**
     * Widened to public so code holding the adapter can read the item at a position.
     */
    public override fun getItem(position: Int): NotificationData = super.getItem(position)

    fun setAllSelected(selected: Boolean) {
        selectedIdList.clear()
        selectedItemList.clear()
        currentList.forEach {
            it.isSelected = selected
            if (selected) {
                selectedIdList.add(it.id)
                selectedItemList.add(it)
            }
        }
        // Every row's checkbox may change, so all rows are rebound. onSelectionChanged is not
        // called here.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = DataBindingUtil.inflate<ItemNotificationBinding>(
            LayoutInflater.from(parent.context), R.layout.item_notification, parent, false
        )
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class NotificationViewHolder(private val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NotificationData) {
            binding.tvNotificationTitle.text = item.title
            binding.tvNotificationMessage.text = item.message
            binding.tvNotificationDate.text = item.createdAt
            // readStatus is compared as a string: exactly "0" counts as unread, and any other
            // value as read.
            val unread = item.readStatus == "0"
            binding.viewUnread.visibility = if (unread) View.VISIBLE else View.INVISIBLE
            binding.tvNotificationTitle.setTypeface(null, if (unread) Typeface.BOLD else Typeface.NORMAL)
            // The listener is detached before isChecked is set. Otherwise a recycled holder's old
            // listener would fire for its previous item and change that item's selection.
            binding.cbSelect.setOnCheckedChangeListener(null)
            binding.cbSelect.isChecked = item.isSelected
            binding.cbSelect.setOnCheckedChangeListener { _, checked ->
                item.isSelected = checked
                if (checked) {
                    // The contains check keeps a repeated checked event from adding duplicate
                    // entries.
                    if (!selectedIdList.contains(item.id)) {
                        selectedIdList.add(item.id)
                        selectedItemList.add(item)
                    }
                } else {
                    selectedIdList.remove(item.id)
                    selectedItemList.removeAll { it.id == item.id }
                }
                // Fresh copies are sent, so later changes to the adapter's lists do not alter what
                // the receiver holds.
                onSelectionChanged(ArrayList(selectedIdList), ArrayList(selectedItemList))
            }
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<NotificationData>() {
            override fun areItemsTheSame(oldItem: NotificationData, newItem: NotificationData) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: NotificationData, newItem: NotificationData) =
                oldItem == newItem
        }
    }
}
