/*
 * Shows the student dashboard. It copies the student name, id and free-trial flag from user
 * preferences into the view model, shows the welcome text, and observes the header and subject
 * LiveData through observer objects that are given this fragment. Normal users load both data sets
 * at once and can swipe to refresh. Free-trial users get a panel with a logout button and no
 * loading or refresh. Retry result codes reload everything or just one of the two data sets.
 */
package com.melrorix.kumon.student.ui.modules.studentDashBoard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentDashboardBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.melrorix.kumon.common.utils.LogoutHelper
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.ui.base.BaseFragment

class DashboardFragment : BaseFragment() {

    /**
     * Created on first access and scoped to this fragment, so getViewModel and onViewCreated share
     * one instance.
     */
    private val vmDashboard: DashboardViewModel by lazy {
        ViewModelProvider(this).get(
            DashboardViewModel::class.java
        )
    }
    private val adapter = DashboardAdapter()
    /**
     * Assigned in onViewCreated, so setEmptyState called before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentDashboardBinding
    private lateinit var toolbarInstructorBinding: ToolbarInstructorBinding

    override fun getViewModel() = vmDashboard

    /**
     * RESULT_OK reloads header and subjects with progress, 15 reloads only subjects, 16 only the
     * header, and any other code is ignored.
     */
    override fun onRetry(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                reloadData()
            }
            15 -> {
                vmDashboard.loadSubjects()
            }
            16 -> {
                vmDashboard.loadHeader()
            }
        }
    }

    override fun getBindingVariable() = 65
    override fun getLayoutId() = R.layout.fragment_dashboard

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        mBinding = getViewDataBinding() as FragmentDashboardBinding
        toolbarInstructorBinding = mBinding.toolbarInstructorDash
        // A missing or null value becomes an empty string, so the welcome text is then the welcome
        // string followed by a space.
        vmDashboard.studentName = getUserPreferences().getString("student_name", "") ?: ""
        vmDashboard.studentId = getUserPreferences().getString("student_id", "") ?: ""

        mBinding.tvName.text =
            "${getString(R.string.welcome)} ${vmDashboard.studentName}"
        vmDashboard.isFreeTrial = getUserPreferences().getBoolean("free_trial", false)
        toolbarInstructorBinding.imvBack.setOnClickListener(ToolbarClickListener(this))
        // The shared toolbar is hidden because this screen sets up its own toolbarInstructorDash
        // instead.
        getToolbar().root.visibility = View.GONE

        setupToolbar(toolbarInstructorBinding, getString(R.string.dashboard), true, null, "")
        // Bound to viewLifecycleOwner so observers stop receiving updates once the view is
        // destroyed.
        vmDashboard.dashboardData.observe(viewLifecycleOwner, DashboardInfoObserver(this))

        mBinding.rvSubjectData.adapter = adapter
        vmDashboard.subjectData.observe(viewLifecycleOwner,
            SubjectsObserver(this))
        // In free-trial mode nothing is loaded, and refresh is disabled so the refresh listener
        // cannot trigger loads either.
        if (vmDashboard.isFreeTrial) {
            hideNavigationBar()
            mBinding.freeTrial.visibility = View.VISIBLE
            mBinding.swipeRefresh.isEnabled = false

            mBinding.freeTrial.findViewById<TextView>(R.id.tvFreeTrialTitle).text =
                getString(R.string.dashboard)
        } else {
            mBinding.swipeRefresh.isEnabled = true
            reloadData()
        }
        mBinding.freeTrial.findViewById<AppCompatImageView>(R.id.imvLogout).setOnClickListener {
            // Closes the soft keyboard via the focused view's window token, which is null when
            // nothing has focus.
            val imm =
                (requireContext() as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow((requireContext() as Activity).currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)
            // The click listener is attached in both modes, but the confirmation dialog only
            // appears for free-trial users.
            if (vmDashboard.isFreeTrial) {
                DialogUtils.showDialog(requireActivity(),
                    "",
                    "",
                    getString(R.string.confirm_logout),
                    false,
                    true,
                    listener = object :
                        DialogCallback {
                        override fun onPositiveButtonClick() {
                            // Clears the stored session, then returns to the login screen
                            Handler().postDelayed({
                                // Runs one second after confirmation; requireContext throws
                                // IllegalStateException if the fragment was detached during that
                                // delay.
                                requireContext().run {
                                    LogoutHelper.logout(this)
                                    PreferenceHelper.clearPreferences("user_db")
                                }
                                navigateTo(R.id.loginFragment,
                                    R.id.audioDashBoardFragment,
                                    popupInclusive = true)
                            }, 1000)

                        }
                    })

            }
        }

        // requireView returns the same view passed to onViewCreated.
        requireView().findViewById<CardView>(R.id.cardNotification).setOnClickListener {
            navigateTo(R.id.notificationFragment)
        }
        mBinding.swipeRefresh.setOnRefreshListener(
            DashboardRefreshListener(this))

    }

    /**
     * Progress is shown before both loads start; this method does not hide it.
     */
    fun reloadData() {
        showProgress()
        vmDashboard.loadHeader()
        vmDashboard.loadSubjects()
    }

    /**
     * The empty image and message are always shown opposite to rvSubjects: true shows them and
     * hides the list, false does the reverse.
     */
    fun setEmptyState(empty: Boolean) {
        if (empty) {
            mBinding.imvEmptySubject.visibility = View.VISIBLE
            mBinding.tvEmptyMessage.visibility = View.VISIBLE
            mBinding.rvSubjects.visibility = View.GONE
        } else {
            mBinding.imvEmptySubject.visibility = View.GONE
            mBinding.tvEmptyMessage.visibility = View.GONE
            mBinding.rvSubjects.visibility = View.VISIBLE
        }
    }

}
