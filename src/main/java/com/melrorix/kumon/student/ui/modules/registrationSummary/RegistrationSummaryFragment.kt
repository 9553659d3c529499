/*
 * Shows a student's registration summary, with the student id and name taken from the fragment
 * arguments. The fragment-scoped ViewModel starts loading in onCreate. onViewCreated binds the
 * toolbar and the error observer, and onStart, which runs later, fills the toolbar. The delete
 * button shows either a cancel-request dialog or a delete confirmation, based on the loaded
 * request status. "View all details" hands the loaded data to the detail screen.
 */
package com.melrorix.kumon.student.ui.modules.registrationSummary

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.melrorix.kumon.common.utils.constants.Events
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.kumon.mykumon.databinding.FragmentRegistrationSummaryBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.kumon.mykumon.R

class RegistrationSummaryFragment : BaseFragment(), View.OnClickListener {


    override fun getLayoutId(): Int = R.layout.fragment_registration_summary
    override fun getBindingVariable(): Int = 43
    override fun onBindingReady() {
    }

    override fun getViewModel(): BaseViewModel
        = rejectedSummaryVM


    private lateinit var mBinding: FragmentRegistrationSummaryBinding
    private lateinit var toolbarInstructorBinding: ToolbarInstructorBinding

    /**
     * Scoped to this fragment, so the loaded summary is not shared with other fragments.
     */
    private val rejectedSummaryVM by lazy { ViewModelProvider(this).get(RegistrationSummaryViewModel::class.java) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideToolbar()
        // A missing id becomes "" and the load still runs.
        rejectedSummaryVM.setStudentId(arguments?.getString("student_id") ?: "")
        rejectedSummaryVM.loadRegistrationSummary()
    }

    override fun onRetry(id: Int) {
        when (id) {
            // A retry with this event reloads the summary; the other handled code repeats the
            // cancel request.
            Events.NAVIGATE_NEXT_FRAGMENT -> rejectedSummaryVM.loadRegistrationSummary()
            8 -> rejectedSummaryVM.cancelRequest()
        }
    }


    override fun onStart() {
        super.onStart()
        // Hidden each time the fragment starts; the safe call skips this when there is no loading
        // view.
        getActivityBinding().loadingView?.visibility = View.GONE
        val studentName = arguments?.getString("student_name") ?: ""
        // toolbarInstructorBinding is assigned in onViewCreated, which runs before onStart, so the
        // lateinit is ready here.
        setupToolbar(toolbarInstructorBinding, studentName, true, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentRegistrationSummaryBinding
        // Routes clicks declared in the layout to onClick below.
        mBinding.clickListener = this

        toolbarInstructorBinding = mBinding.toolbarInstructor
        toolbarInstructorBinding.imvBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        rejectedSummaryVM.errorEvent.observe(viewLifecycleOwner, RegistrationSummaryErrorObserver(this))

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnDelete -> {
                // Null until the summary has loaded, which leads to the delete dialog.
                val studentData = rejectedSummaryVM.registrationData.value
                var isPendingRequest = false
                // A status of 1 marks a request that is still pending
                if (studentData != null) {
                    if (studentData.requestStatus != null && studentData.requestStatus?.status == 1) {
                        isPendingRequest = true
                    }
                }
                if (isPendingRequest) {
                    // Pending requests get a dialog with only the cancel message, and
                    // CancelRequestListener handles the answer.
                    DialogUtils.showDialog(requireActivity(), "", "", getString(R.string.cancel_request), false, true, CancelRequestListener(this))
                } else {
                    // All other cases, including unloaded data, get a titled warning with a "yes"
                    // button handled by DeleteRequestListener.
                    DialogUtils.showDialog(requireActivity(), "", getString(R.string.delete_warning), getString(R.string.delete_message), false, true, DeleteRequestListener(this), positiveButtonText = getString(R.string.title_yes))
                }
            }

            R.id.tvViewAllDetails -> {
                val studentDetails = rejectedSummaryVM.registrationData.value
                // Passes whatever is loaded, possibly null, under "student_details".
                navigateTo(R.id.studentDetailFragment, bundleOf("student_details" to studentDetails))
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
