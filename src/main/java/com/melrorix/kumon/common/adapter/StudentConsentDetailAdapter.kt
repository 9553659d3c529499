/*
 * Shows consent answers as label and value rows in a RecyclerView. Lists given to ListAdapter are
 * diffed by consent key, and each item is bound into a row with two TextViews.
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
import com.melrorix.kumon.data.model.ConsentItem

class StudentConsentDetailAdapter : ListAdapter<ConsentItem, StudentConsentDetailAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.tvConsentDetailLabel)
        val value: TextView = view.findViewById(R.id.tvConsentDetailValue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_consent_details, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Uses the raw key when no label is present, so a row still shows something when only the
        // key is set.
        holder.label.text = item.label ?: item.key
        // Only the exact lowercase string "yes" shows the Yes text. "Yes", null or any other value
        // shows No.
        holder.value.setText(if (item.value == "yes") R.string.title_yes else R.string.title_no)
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ConsentItem>() {
            // Items are matched by key, so two entries with the same key, or with both keys null,
            // count as one item whose contents changed.
            override fun areItemsTheSame(oldItem: ConsentItem, newItem: ConsentItem) = oldItem.key == newItem.key
            override fun areContentsTheSame(oldItem: ConsentItem, newItem: ConsentItem) = oldItem == newItem
        }
    }
}
