/*
 * Sets up a screen that lists requestable levels. onViewCreated configures the shared toolbar,
 * registers the list and request-state observers on the view model, builds the list and then asks
 * the view model to fetch levels. setupLevelList fills a new adapter from the level response the
 * view model holds at that moment and keeps only entries with status 1. It then shows either the
 * list with its proceed button or an empty-state message and image. Tapping a level stores its
 * subject code in the view model as the selected subject.
 */
package com.melrorix.kumon.student.ui.modules.levelRequest

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.kumon.mykumon.databinding.FragmentLevelRequestBinding
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.webView.BackClickListener
import app.student.android.main.ui.modules.levelrequest.LevelAdapter
import app.student.android.main.ui.modules.levelrequest.LevelListObserver
import app.student.android.main.ui.modules.levelrequest.LevelRequestViewModel
import app.student.android.main.ui.modules.levelrequest.LevelStateObserver
import com.kumon.mykumon.R

class LevelRequestFragment : BaseFragment() {

    lateinit var mBinding: FragmentLevelRequestBinding
    val vmLevelReqVM by lazy { ViewModelProvider(this).get(LevelRequestViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.fragment_level_request

    override fun getBindingVariable(): Int = 34

    override fun getViewModel(): BaseViewModel = vmLevelReqVM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentLevelRequestBinding
        mBinding.toolbarInstructor.imvBack.setOnClickListener(BackClickListener(this@LevelRequestFragment))
        getToolbar().root?.apply { visibility = View.VISIBLE }
        mBinding.toolbarInstructor.tvTitle.text = getString(R.string.level_request)
        mBinding.toolbarInstructor.imvRight.visibility = View.INVISIBLE
        mBinding.toolbarInstructor.tvRightTitle.visibility = View.INVISIBLE
        mBinding.toolbarInstructor.toolbarContainer.setBackgroundColor(
            requireContext().getColor(
                R.color.transparent
            )
        )
        // Initialize/update list of levels
        showProgress(true)
        // Observers are attached before fetchLevels is called, so they are already registered when
        // that fetch runs.
        vmLevelReqVM.event.observe(viewLifecycleOwner, LevelListObserver(this@LevelRequestFragment))
        vmLevelReqVM.requestState.observe(viewLifecycleOwner, LevelStateObserver(this@LevelRequestFragment))
        // Runs before the fetch is requested, so it shows whatever level response the view model
        // already holds, which can mean the empty state.
        setupLevelList()
        vmLevelReqVM.fetchLevels()
    }

    fun setupLevelList() {
        val adapter = LevelAdapter(
            { subject ->
                vmLevelReqVM.selectedSubjectCode = subject.subjectCode
            }
        )
        mBinding.recycleLevels.adapter = adapter
        val results = vmLevelReqVM.levelResponse.level
        // Levels with status 1, 0 and 1 give a two-item list. If the level response or its data is
        // null, null is submitted and the empty state below is shown.
        adapter.submitList(results?.data?.filterTo(arrayListOf()) { it.status == 1 })
        if (adapter.currentList.isNullOrEmpty()) {
            mBinding.recycleLevels.visibility = View.GONE
            mBinding.tvEmptyMessage.visibility = View.VISIBLE
            mBinding.imvEmptyScreen.visibility = View.VISIBLE
            mBinding.btnProceed.visibility = View.GONE
        } else {
            mBinding.recycleLevels.visibility = View.VISIBLE
            mBinding.tvEmptyMessage.visibility = View.GONE
            mBinding.imvEmptyScreen.visibility = View.GONE
            mBinding.btnProceed.visibility = View.VISIBLE
        }
    }

    /**
     * Code -1 shows the spinner and refetches, 20 calls retryRequest and 29 refetches without the
     * spinner. Other codes are ignored.
     */
    override fun onRetry(requestCode: Int) {
        when (requestCode) {
            -1 -> {
                showProgress(true)
                vmLevelReqVM.fetchLevels()
            }
            20 ->
                vmLevelReqVM.retryRequest()
            29 ->
                vmLevelReqVM.fetchLevels()
        }
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated made the toolbar visible, and this runs after it, so the toolbar ends up
        // hidden whenever the screen is resumed.
        getToolbar().root?.apply { visibility = View.GONE }
    }
}
