/*
 * Applies a loaded center list to CenterRequestFragment: it hides progress, gives the list to the
 * adapter and switches between the empty screen and the list with its proceed button. A null value
 * changes nothing.
 */
package com.melrorix.kumon.student.ui.modules.centerRequest

import android.view.View
import androidx.lifecycle.Observer
import com.melrorix.kumon.student.model.Center

class CenterListObserver(private val fragment: CenterRequestFragment) : Observer<List<Center>?> {

    override fun onChanged(list: List<Center>?) {
        if (list == null) return
        fragment.hideProgress()
        fragment.adapter.submitList(list)
        val emptyVisibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // The cast assumes the fragment's binding is a FragmentCenterRequestBinding.
        val binding = fragment.getViewDataBinding() as com.kumon.mykumon.databinding.FragmentCenterRequestBinding
        binding.ivEmptyScreen.visibility = emptyVisibility
        binding.tvEmptyMessage.visibility = emptyVisibility
        binding.recycleCenters.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.btnProceed.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
