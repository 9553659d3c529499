/*
 * Shows a list of Student records as rows with a joined name and two tappable icons. Each tap is
 * reported through the onClick lambda with the icon's view id, the student and the row's current
 * adapter position. The list is held by reference. updateDocuments swaps it without calling any
 * notify method, so a redraw must be requested separately.
 */
package com.melrorix.kumon.student.ui.modules.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.R
import com.melrorix.kumon.core.model.Student
import com.project.kumon.common.databinding.ItemEnrollmentStudentBinding

class EnrollmentDocumentAdapter(
    private val onClick: (viewId: Int, student: Student, position: Int) -> Unit,
    var documents: ArrayList<Student>?
) : RecyclerView.Adapter<EnrollmentDocumentAdapter.DocumentViewHolder>() {

    fun updateDocuments(documents: ArrayList<Student>?) {
        this.documents = documents
    }

    /**
     * A null list counts as empty, so onBindViewHolder is only reached while documents is
     * non-null.
     */
    override fun getItemCount(): Int = documents?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = DataBindingUtil.inflate<ItemEnrollmentStudentBinding>(
            LayoutInflater.from(parent.context), R.layout.item_enrollment_student, parent, false
        )
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val student = documents!![position]
        // Null name parts are dropped before joining, so first "Ana" with a null last name gives
        // "Ana" and no trailing space.
        holder.binding.tvStudentName.text = listOfNotNull(student.firstName, student.lastName).joinToString(" ")
        // adapterPosition is read when the click happens, so a row that moved after binding
        // reports its current position.
        holder.binding.iVA.setOnClickListener { onClick(R.id.iVA, student, holder.adapterPosition) }
        holder.binding.iVC.setOnClickListener { onClick(R.id.iVC, student, holder.adapterPosition) }
    }

    class DocumentViewHolder(val binding: ItemEnrollmentStudentBinding) : RecyclerView.ViewHolder(binding.root)
}
