package com.melrorix.kumon.student.ui.modules.accountListing

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.model.CenterInfo

/** The upload's answer: hides the loader; on success back to the listing, else the server's message. */
class CropResultObserver(private val fragment: CropFragment) : Observer<ApiResponse<CenterInfo>> {
    override fun onChanged(value: ApiResponse<CenterInfo>) {
        fragment.hideProgress()
        if (value.status) {
            value.message?.let { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show() }
            fragment.findNavController().popBackStack()
        } else {
            fragment.cropViewModel.showError(value.message ?: "")
        }
    }
}
