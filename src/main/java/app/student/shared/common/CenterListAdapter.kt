package app.student.shared.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.student.shared.common.dialog.OnCenterClick
import app.student.shared.domain.level.LevelType
import com.project.kumon.common.databinding.ItemCenterListBinding

/** Rows of the request sheet: one per [LevelType], the one at [selectedPosition] checked. */
class CenterListAdapter(
    private val items: MutableList<LevelType>,
    private var selectedPosition: Int,
    private val onClick: OnCenterClick
) : RecyclerView.Adapter<CenterListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCenterListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCenterListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvCenterName.text = item.title
        holder.binding.rbCenter.isChecked = position == selectedPosition
        holder.binding.root.setOnClickListener {
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            onClick.onCenterClick(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
