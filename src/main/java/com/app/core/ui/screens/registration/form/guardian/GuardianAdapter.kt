/*
 * Shows guardians as list rows, each with a name line, a block of contact details, and edit and
 * delete controls. Clicks are reported as adapter positions to the two lambdas the owner supplies,
 * and those lambdas decide what edit and delete do.
 */
package com.app.core.ui.screens.registration.form.guardian

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.core.data.model.GuardianItem
import com.kumon.mykumon.R

class GuardianAdapter(
    private val deleteListener: (Int) -> Unit,
    private val editListener: (Int) -> Unit
) : ListAdapter<GuardianItem, GuardianAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvGuardianName)
        val details: TextView = view.findViewById(R.id.tvGuardianDetails)
        val edit: View = view.findViewById(R.id.tvEditGuardian)
        val delete: View = view.findViewById(R.id.tvDeleteGuardian)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_guardian_detail, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Null name parts are dropped and the rest are joined with single spaces, so "Ann", null,
        // "Lee" gives "Ann Lee".
        holder.name.text = listOfNotNull(item.firstName(), item.additionalName(), item.lastName()).joinToString(" ")
        holder.details.text = listOfNotNull(item.email(), item.phoneNo(), item.homePhone(), item.businessPhone())
            .filter { it.isNotEmpty() }.joinToString("\n")
        // The position is read at click time rather than captured at bind time, so it follows rows
        // that have moved since binding.
        holder.edit.setOnClickListener { editListener(holder.adapterPosition) }
        holder.delete.setOnClickListener { deleteListener(holder.adapterPosition) }
    }

    companion object {
        /**
         * Items match only when they are the same instance, and their contents never compare
         * equal, so every row kept across a list submit is bound again.
         */
        val DIFF = object : DiffUtil.ItemCallback<GuardianItem>() {
            override fun areItemsTheSame(oldItem: GuardianItem, newItem: GuardianItem) = oldItem === newItem
            override fun areContentsTheSame(oldItem: GuardianItem, newItem: GuardianItem) = false
        }
    }
}
