package com.melrorix.kumon.student.ui.modules.accountListing

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentAccountListingBinding
import com.melrorix.kumon.student.model.CenterInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The listing's views: fills the list, shows the empty or error message, stops the pull-to-refresh
 * indicator. A row tap selects the account; a tap on its photo picks a new one.
 */
class AccountListingHelper(private val fragment: AccountListingFragment) {

    private val adapter = StudentAccountAdapter(
        onSelected = { centerInfo ->
            val vm = fragment.accListVM
            fragment.onAccountSelected(centerInfo, vm.redirectionType, vm.worksheetCd, vm.classStudentId)
        },
        onPhoto = { centerInfo ->
            fragment.accListVM.updateStudentId(centerInfo.studentId)
            fragment.launchImageCapture(true)
        },
        loadPhoto = { imageView, url -> loadPhoto(imageView, url) }
    )

    private fun binding() = fragment.getViewDataBinding() as FragmentAccountListingBinding

    fun setCenterList(list: List<CenterInfo>) {
        val binding = binding()
        if (binding.rvAccounts.adapter !== adapter) {
            binding.rvAccounts.adapter = adapter
        }
        adapter.submitList(list)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun onStatusChanged(message: String) {
        val binding = binding()
        binding.tvStatus.text = message
        binding.tvStatus.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun onTokenRefreshed() {
        binding().swipeRefreshLayout.isRefreshing = false
    }

    private fun loadPhoto(imageView: ImageView, url: String?) {
        imageView.tag = url
        imageView.setImageResource(R.drawable.ic_student_placeholder)
        if (url.isNullOrEmpty()) return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    photoClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (response.isSuccessful) response.body?.bytes()?.let {
                            BitmapFactory.decodeByteArray(it, 0, it.size)
                        } else null
                    }
                } catch (e: Exception) {
                    null
                }
            }
            if (bitmap != null && imageView.tag == url) {
                imageView.setImageBitmap(bitmap)
            }
        }
    }

    private companion object {
        val photoClient = OkHttpClient()
    }
}
