/*
 * Loads the answer book through the view model and keeps the screen in step with it. A fetch
 * starts when the view is created, another starts whenever `authorized` emits, and another on each
 * pull-to-refresh. Each change to the search text calls `answerBookUpdated`. Any `saveState`
 * emission stops the refresh spinner.
 */
package com.melrorix.kumon.student.ui.modules.studentMore.answerBook

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentAnswerBookBinding
import com.melrorix.kumon.common.utils.AlphanumericInputFilter
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel

class AnswerBookFragment : BaseFragment() {

    override fun getBindingVariable(): Int = 61

    /**
     * `ViewModelProvider(this)` scopes the view model to this fragment, so other screens get their
     * own instance.
     */
    val vmAnswerBookViewModel: AnswerBookViewModel by lazy { ViewModelProvider(this).get(AnswerBookViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.fragment_answer_book

    override fun getViewModel(): BaseViewModel = vmAnswerBookViewModel

    private lateinit var mBinding: FragmentAnswerBookBinding

    private var answerBookAdapter: AnswerBookAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentAnswerBookBinding

        // Each emission shows progress and fetches again, on top of the unconditional fetch that
        // follows.
        vmAnswerBookViewModel.authorized.observe(viewLifecycleOwner, Observer {
            showProgress(true)
            vmAnswerBookViewModel.getAnswerBook()
        })
        vmAnswerBookViewModel.getAnswerBook()

        // The emitted value is ignored, so any save result, success or not, ends the
        // pull-to-refresh animation.
        vmAnswerBookViewModel.saveState.observe(viewLifecycleOwner, Observer {
            mBinding.swipeRefreshLayout.isRefreshing = false
        })

        mBinding.etSearch.addTextChangedListener(afterTextChanged = {
            vmAnswerBookViewModel.answerBookUpdated()
        })

        mBinding.swipeRefreshLayout.setOnRefreshListener {
            vmAnswerBookViewModel.getAnswerBook()
        }

        // Typed text passes through `AlphanumericInputFilter` before it reaches the field, so the
        // search listener only sees text the filter accepts.
        mBinding.etSearch.filters = arrayOf(AlphanumericInputFilter)
    }

    /**
     * Only status 33 is handled: progress is hidden and the fetch restarts. Every other status is
     * ignored.
     */
    override fun onRetry(status: Int) {
        if (status == 33) {
            hideProgress()
            vmAnswerBookViewModel.getAnswerBook()
        }
    }

}
