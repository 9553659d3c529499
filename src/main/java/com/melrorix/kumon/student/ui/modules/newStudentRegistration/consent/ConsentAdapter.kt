/*
 * Lists consent items, each showing its label or its key when the label is null, an accepted or
 * not-accepted text, and an error line when checked is true. A tap on a row's document view
 * reports that row's adapter position to listener.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.consent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.R
import com.melrorix.kumon.data.model.ConsentItem

class ConsentAdapter(private val listener: (Int) -> Unit) :
    ListAdapter<ConsentItem, ConsentAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.tvConsentLabel)
        val state: TextView = view.findViewById(R.id.tvConsentState)
        val error: TextView = view.findViewById(R.id.tvConsentError)
        val document: View = view.findViewById(R.id.tvConsentDocument)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_consent, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        holder.label.text = item.label ?: item.key
        // Only the exact value "yes" counts as accepted; null, "no" or "YES" all show the
        // not-accepted text.
        holder.state.text = context.getString(
            if (item.value == "yes") R.string.reg_consent_accepted else R.string.reg_consent_not_accepted
        )
        holder.error.visibility = if (item.checked) View.VISIBLE else View.GONE
        // The position is read when the tap happens, not at bind time, so it stays correct after
        // items move; it is RecyclerView.NO_POSITION (-1) once the holder has been removed.
        holder.document.setOnClickListener { listener(holder.adapterPosition) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ConsentItem>() {
            // The key identifies an item, so an item whose key changes is treated as a removal
            // plus an insertion.
            override fun areItemsTheSame(oldItem: ConsentItem, newItem: ConsentItem) = oldItem.key == newItem.key
            override fun areContentsTheSame(oldItem: ConsentItem, newItem: ConsentItem) = oldItem == newItem
        }
    }
}
