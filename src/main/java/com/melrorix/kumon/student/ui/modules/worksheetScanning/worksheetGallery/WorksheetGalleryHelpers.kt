/*
 * Observers and pager pieces for the worksheet gallery screen. WorksheetGalleryRecordObserver
 * fills the grade and page labels from a record. WorksheetGalleryListObserver turns a list of page
 * URLs into a single first-attempt tab, and WorksheetGalleryStateObserver sets the subject label
 * only while that label is empty. Each tab becomes a WorksheetGalleryPageFragment, which downloads
 * every page URL and stacks the images vertically inside a scroll view. If a tab's URL list is
 * empty, the page falls back to the pages of the upload record held in
 * WorksheetGallerySharedViewModel at activity scope.
 */
package com.melrorix.kumon.student.ui.modules.worksheetScanning.worksheetGallery

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentWorksheetGalleryBinding
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data_classes.WorksheetNewUploadRequest
import com.melrorix.kumon.webView.BackClickListener
import kotlinx.coroutines.launch

typealias WorksheetGalleryBackListener = BackClickListener

/**
 * Only moves the pager to the tapped tab; it adds nothing to the base listener.
 */
class WorksheetGalleryTabSelectedListener(fragment: WorksheetGalleryFragment) :
    TabLayout.ViewPagerOnTabSelectedListener((fragment.getViewDataBinding() as FragmentWorksheetGalleryBinding).pager)

class WorksheetGalleryRecordObserver(private val fragment: WorksheetGalleryFragment) : Observer<WorksheetNewUploadRequest> {
    override fun onChanged(record: WorksheetNewUploadRequest) {
        val binding = fragment.getViewDataBinding() as FragmentWorksheetGalleryBinding
        binding.tvGrade.text = record.grade()
        binding.tvStartPage.text = record.startPage()
        binding.tvEndPage.text = record.endPage()
    }
}

class WorksheetGalleryListObserver(private val fragment: WorksheetGalleryFragment) : Observer<ArrayList<String>> {
    override fun onChanged(pages: ArrayList<String>) {
        val binding = fragment.getViewDataBinding() as FragmentWorksheetGalleryBinding
        val adapter = WorksheetGalleryPagerAdapter(fragment.childFragmentManager)
        // There is always exactly one tab: its page count is the list size, it is visible, its
        // experience is 0, and its URLs are the list itself.
        adapter.setItems(listOf(WorksheetGalleryTab(pages.size, fragment.getString(R.string.first_attempt), true, 0, pages)))
        binding.pager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.pager)
    }
}

class WorksheetGalleryStateObserver(private val fragment: WorksheetGalleryFragment) : Observer<String> {
    override fun onChanged(subject: String) {
        val tvSubject = (fragment.getViewDataBinding() as FragmentWorksheetGalleryBinding).tvSubject
        // Keeps the first subject shown; once the label has text, later values are ignored.
        if (tvSubject.text.isEmpty()) tvSubject.text = subject
    }
}

class WorksheetGalleryPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var items: List<WorksheetGalleryTab> = emptyList()

    fun setItems(tabs: List<WorksheetGalleryTab>) {
        items = tabs
        // Tells the pager that the tab set has changed, so it rebuilds its pages.
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    override fun getPageTitle(position: Int) = items[position].pageTitle

    /**
     * The tab's URL list is passed as the pages argument; an empty list makes the page read from
     * the shared view model instead.
     */
    override fun getItem(position: Int): Fragment =
        WorksheetGalleryPageFragment().apply { arguments = bundleOf("pages" to items[position].progress) }
}

class WorksheetGalleryPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(requireContext())
        column.orientation = LinearLayout.VERTICAL
        // The fallback calls requireNewUploadHolder, which throws if no upload record has been
        // stored in the shared view model.
        val pages = requireArguments().getStringArrayList("pages")!!.ifEmpty {
            ViewModelProvider(requireActivity()).get(WorksheetGallerySharedViewModel::class.java).requireNewUploadHolder().pages
        }
        for (url in pages) {
            val image = ImageView(requireContext())
            // Each view is added before its image arrives, so the pages keep their URL order even
            // when downloads finish out of order.
            column.addView(image)
            // Each download runs in its own coroutine tied to the fragment's lifecycle, and
            // runCatching drops any failure, leaving that image empty.
            lifecycleScope.launch {
                runCatching {
                    // decodeByteArray returns null for bytes it cannot decode, which leaves the
                    // image cleared.
                    val bytes = ApiClient.getApiService().download(url).bytes()
                    image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                }
            }
        }
        return ScrollView(requireContext()).apply { addView(column) }
    }
}
