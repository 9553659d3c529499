/*
 * Lets the user choose a centre from a searchable list. onViewCreated styles the screen's own
 * toolbar, stores the current centre id from AppSession, attaches the list and message observers,
 * builds the adapter and requests the centres. Each search edit toggles a clear button and filters
 * the adapter. The adapter's selection callback stores the chosen id in the view model and, for
 * the id "-1", switches between an empty-state view and the list with its proceed button.
 */
package com.melrorix.kumon.student.ui.modules.centerRequest

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentCenterRequestBinding
import com.melrorix.kumon.common.utils.AlphanumericInputFilter
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel

class CenterRequestFragment : BaseFragment() {
    override fun getBindingVariable(): Int
        = 9
    private lateinit var mBinding: FragmentCenterRequestBinding
    val vmCenterReqVM by lazy { ViewModelProvider(this).get(CenterRequestViewModel::class.java) }
    override fun getViewModel(): BaseViewModel
        = vmCenterReqVM

    override fun getLayoutId(): Int {
        return R.layout.fragment_center_request
    }

    /**
     * Assigned in setupAdapter, which must run before the search watcher fires, because
     * afterTextChanged uses this field.
     */
    lateinit var adapter: CenterAdapter

    override fun onBindingReady() {

    }

    /**
     * Maps each retry code to the view model call it repeats. Only -1 shows the progress indicator
     * first, and any other code is ignored.
     */
    override fun onRetry(value: Int) {
        when (value) {
            -1 -> {
                showProgress(true)
                vmCenterReqVM.getCenterList()
            }
            22 -> {
                vmCenterReqVM.checkIfSelectedCenterRemoved()
            }
            19 -> {
                vmCenterReqVM.process()
            }
            9 -> {
                vmCenterReqVM.getCenterList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The activity toolbar is hidden on every resume, because this screen draws its own
        // toolbar from the binding.
        getBaseActivity().toolbar?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentCenterRequestBinding
        mBinding.toolbarInstructor.imvBack.setOnClickListener(ToolbarBackListener(this))
        mBinding.toolbarInstructor.tvTitle.text = getString(R.string.centre_request)
        mBinding.toolbarInstructor.imvRight.visibility = View.INVISIBLE
        mBinding.toolbarInstructor.tvRightTitle.visibility = View.INVISIBLE
        mBinding.toolbarInstructor.toolbarContainer.setBackgroundColor(
            requireContext().getColor(
                R.color.transparent
            )
        )
        showProgress(false)
        // Falls back to an empty string when AppSession has no centre info.
        vmCenterReqVM.currentCenterId = AppSession.centerInfo?.centerId ?: ""
        vmCenterReqVM.centerListObserver.observe(
            viewLifecycleOwner,
            CenterListObserver(this@CenterRequestFragment)
        )
        vmCenterReqVM.message.observe(viewLifecycleOwner, MessageObserver(this))
        // The adapter is built before the list request and before the search watcher, so the
        // lateinit field is set by the time either uses it.
        setupAdapter()
        vmCenterReqVM.getCenterList()
        // Replaces any existing filters, so only AlphanumericInputFilter applies to the search
        // text.
        mBinding.etSearch.filters = arrayOf<InputFilter>(AlphanumericInputFilter)
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                when (s.isEmpty()) {
                    true -> {
                        mBinding.ivCancelSearch.visibility = View.GONE
                    }
                    else -> {
                        mBinding.ivCancelSearch.visibility = View.VISIBLE
                    }
                }
                // Runs on every edit, including when the text becomes empty, and creates a new
                // CenterFilter each time.
                adapter.CenterFilter().filter(s)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        mBinding.ivCancelSearch.setOnClickListener {
            // Setting empty text triggers afterTextChanged, which hides this icon and refilters
            // with an empty query.
            mBinding.etSearch.setText("")
        }
    }

    fun setupAdapter() {
        // The callback's arguments are cast, so an id that is not a String, or a selection flag
        // that is not a Boolean, throws ClassCastException.
        adapter = CenterAdapter { id, isSelected ->
            vmCenterReqVM.selectedCenterId = id as String
            when {
                // In this branch the Boolean cast runs before the id check, so it applies to every
                // call. An id of "-1" that is selected shows the empty state and hides the list
                // and the proceed button, while the next branch restores them. Any other id only
                // updates selectedCenterId.
                isSelected as Boolean && id == "-1" -> {
                    mBinding.ivEmptyScreen.visibility = View.VISIBLE
                    mBinding.tvEmptyMessage.visibility = View.VISIBLE
                    mBinding.recycleCenters.visibility = View.GONE
                    mBinding.btnProceed.visibility = View.GONE
                }
                id == "-1" && !(isSelected as Boolean) -> {
                    mBinding.ivEmptyScreen.visibility = View.GONE
                    mBinding.tvEmptyMessage.visibility = View.GONE
                    mBinding.recycleCenters.visibility = View.VISIBLE
                    mBinding.btnProceed.visibility = View.VISIBLE
                }
            }
        }
        mBinding.recycleCenters.adapter = adapter
        // Submits the list already held by the view model, so a rebuilt view shows the centres
        // loaded earlier until a new list arrives.
        adapter.submitList(vmCenterReqVM.centerList.list)
    }
}
