package com.melrorix.kumon.student.ui.modules.centerRequest

import android.view.View
import androidx.lifecycle.Observer
import com.melrorix.kumon.student.model.Center

/** A loaded list: shown in the adapter, or the empty state when there is no centre to offer. */
class CenterListObserver(private val fragment: CenterRequestFragment) : Observer<List<Center>?> {

    override fun onChanged(list: List<Center>?) {
        if (list == null) return
        fragment.hideProgress()
        fragment.adapter.submitList(list)
        val empty = if (list.isEmpty()) View.VISIBLE else View.GONE
        val binding = fragment.getViewDataBinding() as com.kumon.mykumon.databinding.FragmentCenterRequestBinding
        binding.ivEmptyScreen.visibility = empty
        binding.tvEmptyMessage.visibility = empty
        binding.recycleCenters.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.btnProceed.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
