/*
 * Shows a worksheet gallery in one of two modes, chosen by the "scan_redirection_flag" argument.
 * It first resets the paging counters on the activity-scoped shared view model, then links the
 * tabs with the pager and registers observers on both its own view model and the shared one. In
 * "by_record" mode it loads an existing record by id and may also request student details. In any
 * other mode it reads a serialized new-upload request, fills in the header, works out the total
 * page count and builds the pager tabs itself.
 */
package com.melrorix.kumon.student.ui.modules.worksheetScanning.worksheetGallery

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentWorksheetGalleryBinding
import com.melrorix.kumon.student.data_classes.WorksheetNewUploadRequest
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.profile.WorksheetUploadRequest

class WorksheetGalleryFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this state is shared with the activity's other fragments and
     * lasts longer than this fragment. That is why onViewCreated resets its counters each time.
     */
    private val worksheetRecordSharedViewModel: WorksheetGallerySharedViewModel by lazy { ViewModelProvider(requireActivity()).get(WorksheetGallerySharedViewModel::class.java) }
    /**
     * Scoped to this fragment, so tabs and currentPage last only as long as this fragment
     * instance.
     */
    private val vmWorksheetGallery: WorksheetGalleryViewModel by lazy { ViewModelProvider(this).get(WorksheetGalleryViewModel::class.java) }
    private lateinit var mBinding: FragmentWorksheetGalleryBinding
    private lateinit var adapter: WorksheetGalleryPagerAdapter

    override fun getViewModel(): BaseViewModel {
        return vmWorksheetGallery
    }

    override fun getBindingVariable(): Int {
        // data binding variable id of the gallery view model
        return 23
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_worksheet_gallery
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.mBinding = getViewDataBinding() as FragmentWorksheetGalleryBinding

        getToolbar().root.isVisible = false
        mBinding.toolbarWorksheet.apply {
            imvBack.setOnClickListener(WorksheetGalleryBackListener(this@WorksheetGalleryFragment))
            tvTitle.text = getString(R.string.worksheet_submission)
            imvRight.visibility = View.INVISIBLE
            tvRightTitle.visibility = View.INVISIBLE
        }
        // Clears values left from an earlier view before the arguments are read, so stale paging
        // or redirection state does not carry into this visit.
        vmWorksheetGallery.recordId = null
        worksheetRecordSharedViewModel.totalPages = 0
        worksheetRecordSharedViewModel.currentPageIndex = 0
        worksheetRecordSharedViewModel.redirectionFlag = ""
        worksheetRecordSharedViewModel.currentPosition = 0
        // Moves the tab highlight when the pager is swiped. The tab listener registered next
        // handles the other direction, tab taps.
        mBinding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout))
        mBinding.tabLayout.addOnTabSelectedListener(WorksheetGalleryTabSelectedListener(this))
        // The !! throws if the argument is absent, so every caller must pass this flag.
        worksheetRecordSharedViewModel.redirectionFlag = arguments?.getString("scan_redirection_flag")!!
        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and are not stacked on later views.
        vmWorksheetGallery.galleryItems.observe(viewLifecycleOwner, WorksheetGalleryListObserver(this))
        vmWorksheetGallery.recordLiveData.observe(viewLifecycleOwner, WorksheetGalleryRecordObserver(this))
        worksheetRecordSharedViewModel.stateLiveData.observe(viewLifecycleOwner, WorksheetGalleryStateObserver(this))
        val byRecord = worksheetRecordSharedViewModel.redirectionFlag == "by_record"
        if (byRecord) {
            vmWorksheetGallery.recordId = arguments?.getInt("record_id")

            mBinding.tvSubject.text = arguments?.getString("subject_name")

            // With no subject name, the request id must arrive under the "50" key or the !!
            // throws. The student id falls back to an empty string when the preference is missing.
            if (arguments?.getString("subject_name").isNullOrEmpty()) {
                worksheetRecordSharedViewModel.requestId = arguments?.getString("50")!!
                worksheetRecordSharedViewModel.studentId = sharedPreferences.getString("student_id", "") ?: ""
                worksheetRecordSharedViewModel.uploadStudentDetails(WorksheetUploadRequest(worksheetRecordSharedViewModel.studentId))

            }

            showProgress(false)

            vmWorksheetGallery.getRecord()
            mBinding.imageViewEmpty.isVisible = false
        } else {
            worksheetRecordSharedViewModel.newUploadHolder = arguments?.getSerializable("new_scan_record") as WorksheetNewUploadRequest

            mBinding.imvEmptySubject.isVisible = false
            mBinding.tvSubject.text = worksheetRecordSharedViewModel.requireNewUploadHolder().subjectName
            mBinding.tvGrade.text = worksheetRecordSharedViewModel.requireNewUploadHolder().grade()
            mBinding.tvStartPage.text = worksheetRecordSharedViewModel.requireNewUploadHolder().startPage()
            mBinding.tvEndPage.text = worksheetRecordSharedViewModel.requireNewUploadHolder().endPage()
            // Counts two images per worksheet page. For example, start 11 and end 20 give (20 - 11
            // + 1) * 2 = 20. toInt throws if either page string is not numeric.
            worksheetRecordSharedViewModel.totalPages = ((worksheetRecordSharedViewModel.requireNewUploadHolder().endPage().toInt() - worksheetRecordSharedViewModel.requireNewUploadHolder().startPage().toInt() + 1) * 2)
            // Adds the default first-attempt tab only when the list is empty, so rebuilding the
            // view with the same view model does not add it twice.
            if (vmWorksheetGallery.tabs.isEmpty()) vmWorksheetGallery.tabs.add(WorksheetGalleryTab(pages = 1, pageTitle = getString(R.string.first_attempt), galleryVisible = true, experience = 0, progress = ArrayList()))
            adapter = WorksheetGalleryPagerAdapter(childFragmentManager)
            childFragmentManager.fragments.clear()
            adapter.setItems(vmWorksheetGallery.tabs)
            mBinding.pager.adapter = adapter
            mBinding.tabLayout.setupWithViewPager(mBinding.pager)
            // Restores the page last selected in the view model, with an animated scroll.
            mBinding.pager.setCurrentItem(vmWorksheetGallery.currentPage, true)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Retry callbacks are ignored on this screen.
     */
    override fun onRetry(requestCode: Int) {
    }
}
