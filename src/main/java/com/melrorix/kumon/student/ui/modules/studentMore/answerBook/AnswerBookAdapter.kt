package com.melrorix.kumon.student.ui.modules.studentMore.answerBook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.databinding.ListItemAnswerBookBinding

/** Rows of the answer book list (layout list_item_answer_book). */
class AnswerBookAdapter : RecyclerView.Adapter<AnswerBookAdapter.Holder>() {

    class Holder(val binding: ListItemAnswerBookBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<AnswerBook> = emptyList()

    fun setItems(list: List<AnswerBook>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ListItemAnswerBookBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvCode.text = items[position].code
        holder.binding.tvTitle.text = items[position].title
    }

    override fun getItemCount() = items.size
}
