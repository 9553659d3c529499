package app.student.android.main.ui.modules.levelrequest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.databinding.ItemLevelBinding

/** Subjects whose next level can be requested; one can be checked. */
class LevelAdapter(private val onSelected: (LevelItem) -> Unit) :
    ListAdapter<LevelItem, LevelAdapter.ViewHolder>(DIFF) {

    private var selectedPosition = RecyclerView.NO_POSITION

    class ViewHolder(val binding: ItemLevelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvSubject.text = item.subjectName
        holder.binding.tvLevel.text = item.levelCode
        holder.binding.rbLevel.isChecked = position == selectedPosition
        holder.binding.root.setOnClickListener {
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            onSelected(item)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<LevelItem>() {
            override fun areItemsTheSame(oldItem: LevelItem, newItem: LevelItem) = oldItem.subjectCode == newItem.subjectCode
            override fun areContentsTheSame(oldItem: LevelItem, newItem: LevelItem) = oldItem == newItem
        }
    }
}
