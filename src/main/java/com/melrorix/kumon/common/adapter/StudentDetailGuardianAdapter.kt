/*
 * Renders each registered guardian as one text block of "label: value" lines. The field config
 * passed in supplies the labels and turns the guardian type code into its display name.
 */
package com.melrorix.kumon.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.core.data.model.GuardianItem
import com.kumon.mykumon.R
import com.melrorix.kumon.common.model.GuardianFieldConfig

class StudentDetailGuardianAdapter(private val config: GuardianFieldConfig) :
    ListAdapter<GuardianItem, StudentDetailGuardianAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val details: TextView = view.findViewById(R.id.tvRegisteredGuardian)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_registered_guardian_detail, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Picks the option whose code equals the guardian's type code. With no type config, no
        // options or no match, the type is null and its line is dropped below.
        val type = config.guardianType()?.options()?.firstOrNull { it.code() == item.guardianType() }?.displayName()
        // Pairs each config field with the guardian's value in a fixed order and drops null or
        // empty values. For example, first name "Ann" with label "First name" gives "First name:
        // Ann". A field with no config keeps its value but gets a blank label, as in ": Ann".
        holder.details.text = listOf(
            config.guardianType() to type,
            config.firstName() to item.firstName(),
            config.lastName() to item.lastName(),
            config.additionalName() to item.additionalName(),
            config.email() to item.email(),
            config.homePhone() to item.homePhone(),
            config.businessPhone() to item.businessPhone(),
            config.phoneNo() to item.phoneNo()
        ).filter { !it.second.isNullOrEmpty() }
            .joinToString("\n") { "${it.first?.label() ?: ""}: ${it.second}" }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<GuardianItem>() {
            // Identity comparison: only the same object instance counts as the same item.
            override fun areItemsTheSame(oldItem: GuardianItem, newItem: GuardianItem) = oldItem === newItem
            override fun areContentsTheSame(oldItem: GuardianItem, newItem: GuardianItem) = true
        }
    }
}
