package app.student.shared.core.ui.modules.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.student.shared.dashboard.DashboardDestination
import com.kumon.mykumon.databinding.ListItemDashboardItemsBinding

/**
 * Tiles of the student home. [onClick] gets the tapped option; [onTutorialAnchor] gets the view of
 * the request tile (destination 6), which the submit-request tutorial points at.
 */
class DashboardAdapter(
    private val onClick: (option: DashboardDestination, adapterPosition: Int) -> Unit,
    private val onTutorialAnchor: (view: View, position: Int?) -> Unit
) : ListAdapter<DashboardDestination, DashboardAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ListItemDashboardItemsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemDashboardItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = getItem(position)
        holder.binding.imvIcon.setImageResource(option.iconId)
        holder.binding.tvName.text = option.name
        holder.binding.imvLock.visibility = if (option.is_locked) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener { onClick(option, holder.adapterPosition) }
        if (option.destinationType == 6) {
            // after layout, so the tutorial can frame the tile at its size and place
            holder.binding.root.post { onTutorialAnchor(holder.binding.root, position) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DashboardDestination>() {
            override fun areItemsTheSame(oldItem: DashboardDestination, newItem: DashboardDestination) =
                oldItem.destinationType == newItem.destinationType

            override fun areContentsTheSame(oldItem: DashboardDestination, newItem: DashboardDestination) =
                oldItem == newItem
        }
    }
}
