/*
 * Shows a student's notifications as a paged list, with multi-select, delete, mark-as-read and
 * tap-to-open navigation. Free-trial users instead get a free-trial panel with a logout button,
 * and no list is loaded. For other users, onViewCreated starts the fetch, then setupRecyclerView
 * builds the adapter, observes notificationList and attaches a scroll listener that requests
 * further pages. Selection lives in two places, the view model's selectedIds,
 * selectedNotifications and isAllSelected and the adapter's own selected lists. selectAll, the
 * adapter's selection callback and onClick keep both in step.
 */
package com.melrorix.kumon.student.ui.modules.notificationList

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentNotificationBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.melrorix.kumon.student.utils.preference.get
import com.melrorix.kumon.student.utils.preference.putValue
import com.kumon.mykumon.extensions.toTitleCase
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.student.data_classes.NotificationData
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.preference.PreferenceHelper

import java.util.ArrayList

class NotificationFragment : BaseFragment(), View.OnClickListener {
    lateinit var mBinding: FragmentNotificationBinding
    var notificationAdapter: NotificationAdapter? = null
    lateinit var toolbarInstructorBinding: ToolbarInstructorBinding
    /**
     * Created on first access and scoped to this fragment, so getViewModel and every handler share
     * one instance.
     */
    val vmNotification by lazy { ViewModelProvider(this)[NotificationViewModel::class.java] }

    override fun getLayoutId(): Int {
        return R.layout.fragment_notification
    }

    override fun getBindingVariable(): Int = 69
    override fun getViewModel(): BaseViewModel = vmNotification

    /**
     * Request code -1 reloads with the full-screen progress shown, 30 reloads without it, and any
     * other code does nothing.
     */
    override fun onRetry(requestCode: Int) {
        when (requestCode) {
            -1 -> {
                showProgress(true)
                vmNotification.getNotifications()
            }
            30 -> vmNotification.getNotifications()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentNotificationBinding
        mBinding.setClickListener(this)
        with(mBinding) {
            toolbarInstructorBinding = mBinding.toolbarInstructorNoti
        }

        // Every status update, whatever its value, hides both the full-screen progress and the
        // bottom paging spinner; the value itself is never read.
        vmNotification.apiStatus.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(response: Int?) {
                hideProgress()
                mBinding.pbLoading.visibility = View.GONE
            }
        })

        vmNotification.selectedNotifications.observe(viewLifecycleOwner, object : Observer<ArrayList<NotificationData>> {
            override fun onChanged(response: ArrayList<NotificationData>?) {
            }
        })

        // The ?: "" turns a null result into an empty name, so studentName is never null.
        vmNotification.studentName =
            PreferenceHelper.getPreferences("user_db").get<String>("student_name", "") ?: ""

        toolbarInstructorBinding.imvRight.setOnClickListener(this)
        // A missing free_trial key counts as false, so the normal list path runs.
        vmNotification.isFreeTrial = getUserPreferences().get<Boolean>("free_trial", false) ?: false
        if (vmNotification.isFreeTrial) {
            mBinding.freeTrial.visibility = View.VISIBLE
            setupToolbar(true)
        } else {
            // The fetch starts before the observer in setupRecyclerView is attached; LiveData
            // hands the latest value to a new observer, so an early result still reaches the
            // adapter.
            vmNotification.getNotifications()
            setupToolbar(false)
            vmNotification.initNotifications()
            showProgress(true)
            setupRecyclerView()
        }
        // Wired on both paths because the free-trial panel is always part of the binding, even
        // when hidden.
        mBinding.freeTrial.findViewById<AppCompatImageView>(R.id.imvLogout).setOnClickListener(this)
    }

    /**
     * Marks every loaded item selected and fills both selection lists with them, then flips the
     * button to clear-all. The label shows totalCount even though only the loaded page or pages
     * are selected.
     */
    fun selectAll() {
        vmNotification.isAllSelected = true
        mBinding.btnSelectAll.text =
            "${getString(R.string.clear_all).toTitleCase(12)} (${vmNotification.totalCount})"
        vmNotification.selectedIds.value?.clear()
        vmNotification.selectedNotifications.value?.clear()
        // map sets isSelected on the existing item objects and returns those same objects, so the
        // list items change in place.
        vmNotification.selectedNotifications.value = vmNotification.notificationList.value?.map {
            it.isSelected = true
            it
        } as ArrayList<NotificationData>
        vmNotification.selectedIds.value = vmNotification.notificationList.value?.map {
            it.isSelected = true
            it.id
        } as kotlin.collections.ArrayList<Int>
        notificationAdapter?.setAllSelected(true)
    }

    fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())

        mBinding.rvNotification.layoutManager = linearLayoutManager
        // The first callback receives the adapter's selected ids and items on each change; the
        // second runs when a row is tapped.
        notificationAdapter = NotificationAdapter({ notificationIdList, selectedItemList ->
            vmNotification.selectedNotifications.value = selectedItemList
            vmNotification.selectedIds.value = notificationIdList

            // modifying select all
            if (vmNotification.selectedNotifications.value?.size == vmNotification.totalCount) {
                selectAll()
            } else {
                vmNotification.isAllSelected = false
                mBinding.btnSelectAll.text =
                    "${getString(R.string.select_all).toTitleCase(12)} (${vmNotification.totalCount})"
            }

        }, { notificationData ->
            if (notificationData.readStatus == "0") {
                // Only unread items, readStatus "0", send a mark-as-read request for their own id.
                vmNotification.markAsRead(notificationData.id.toString())
            }

            val type = notificationData.data.type
            val studentId = notificationData.data.studentId
            val savedStudentId = getUserPreferences().get<String>("student_id", "")
            val subject = notificationData.data.subject
            val subjectCode = notificationData.data.subjectCode
            // An empty or null recordId gives null; a non-numeric one throws from toInt.
            val recordId = if (notificationData.data.recordId?.isNotEmpty() == true) {
                notificationData.data.recordId?.toInt()
            } else {
                null
            }

            // An empty or unlisted type does nothing beyond the mark-as-read above.
            if (type.isNotEmpty()) {
                when (type) {
                    "registration_status",
                    "registration_deleted",
                    "account_suspended",
                    "account_deleted",
                    "my_account",
                    "registration_approved",
                    "centre_request_deleted"
                    -> {
                        navigateTo(
                            R.id.accountListing,
                            bundleOf("from_notification" to 0, "other_student" to false)
                        )
                    }
                    "ekc_registration_status" -> {
                        // Overwrites the stored student_id with the notification's student before
                        // navigating.
                        getUserPreferences().putValue("student_id", studentId)

                        navigateTo(R.id.kc)
                    }
                    "record_reviewed" -> {
                        getUserPreferences().putValue("student_id", studentId)

                        // Without a record id the student is still switched, but no navigation
                        // happens.
                        if (recordId != null) {
                            val bundle = Bundle()
                            bundle.putString("scan_redirection_flag", "by_record")
                            bundle.putInt("record_id", recordId)
                            bundle.putString("subject_name", "")
                            bundle.putString("50", subject)
                            navigateTo(R.id.galleryWorksheet, bundle)

                        }
                    }
                    "audio_added", "centre_request_approved",
                    "subject_assigned",
                    "level_assigned" -> {
                        getUserPreferences().putValue("student_id", studentId)
                        navigateTo(R.id.dashboardFragment)

                    }
                }
            }
        })
        mBinding.rvNotification.adapter = notificationAdapter
        // A null or empty list shows the empty-state image and message. The list is made INVISIBLE
        // rather than GONE, so it keeps its layout space.
        vmNotification.notificationList.observe(viewLifecycleOwner, object : Observer<ArrayList<NotificationData>> {
            override fun onChanged(response: ArrayList<NotificationData>?) {

                notificationAdapter?.submitList(response)
                if (!vmNotification.notificationList.value.isNullOrEmpty()) {
                    mBinding.imvEmptyScreen.visibility = View.GONE
                    mBinding.tvEmptyMessage.visibility = View.GONE
                    mBinding.rvNotification.visibility = View.VISIBLE
                } else {
                    mBinding.imvEmptyScreen.visibility = View.VISIBLE
                    mBinding.tvEmptyMessage.visibility = View.VISIBLE
                    mBinding.rvNotification.visibility = View.INVISIBLE
                }
            }
        })

        mBinding.rvNotification.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, itemCount: Int, view: RecyclerView) {
                val totalCnt = vmNotification.totalCount
                // Loads more only when some rows exist and the server total exceeds the adapter's
                // count. Example: offset 0, limit 10, total 35, 10 items gives offset 10 and a new
                // request. The spinner stays up until apiStatus fires.
                if (vmNotification.notificationList.value?.size!! > 0 && totalCnt > itemCount) {
                    vmNotification.offset += vmNotification.limit
                    vmNotification.getNotifications()
                    mBinding.pbLoading.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Free trial only sets the title on the trial panel. Otherwise the base overload builds the
     * instructor toolbar and back closes the screen.
     */
    fun setupToolbar(isFreeTrial: Boolean) {
        if (isFreeTrial) {
            val txtTitle = mBinding.freeTrial.findViewById<TextView>(R.id.tvFreeTrialTitle)
            txtTitle.text = getString(R.string.notifications)
        } else {
            setupToolbar(
                toolbarInstructorBinding,
                getString(R.string.notifications),
                true,
                null, ""
            )
            toolbarInstructorBinding.imvBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

    }

    /**
     * Dispatches on the clicked view's id; a null view gives a null id and matches no branch.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when {
            id == mBinding.ivDelete.id -> {
                val dialogClear = object : DialogCallback {
                    // Deletion runs only after the user confirms; the progress shown here is
                    // hidden by the apiStatus observer.
                    override fun onPositiveButtonClick() {
                        showProgress()
                        vmNotification.deleteSelectedNotifications()
                    }

                }
                DialogUtils.showDialog(
                    requireActivity(), "", "",
                    getString(R.string.delete_notification),
                    false,
                    true,
                    dialogClear,
                    positiveButtonText = getString(R.string.title_yes)
                )
            }
            id == mBinding.btnSelectAll.id -> {
                if (!vmNotification.isAllSelected) {
                    selectAll()
                } else {
                    // Clearing unmarks every loaded item, empties both view model lists and tells
                    // the adapter to drop its selection.
                    vmNotification.notificationList.value?.forEach {
                        it.isSelected = false
                    }
                    vmNotification.isAllSelected = false
                    mBinding.btnSelectAll.text =
                        "${getString(R.string.select_all).toTitleCase(12)} (${vmNotification.totalCount})"

                    vmNotification.selectedIds.value = arrayListOf()
                    vmNotification.selectedNotifications.value = arrayListOf()
                    notificationAdapter?.setAllSelected(false)
                }
            }
            // Compared with the resource id because the logout view lives inside the free-trial
            // panel, not as a binding field.
            id == R.id.imvLogout -> {
                DialogUtils.showDialog(
                    requireActivity(), "", "",
                    getString(R.string.confirm_logout),
                    false,
                    true,
                    object : DialogCallback {
                        override fun onPositiveButtonClick() {
                            logout(requireActivity())
                        }
                    }
                )
            }
            id == mBinding.btnMarkRead.id -> {
                // Called with null instead of a single id. The view model lists are emptied, but
                // the adapter's selectedIdList is still read below.
                vmNotification.markAsRead(null)
                vmNotification.selectedIds.value = arrayListOf()
                vmNotification.selectedNotifications.value = arrayListOf()
                notificationAdapter?.let {
                    // Sets readStatus to "1" locally for rows whose ids are in the adapter's
                    // selection. This must run before the clears below, or no row would match.
                    for (i in 0 until it.itemCount) {
                        if (it.selectedIdList.contains(it.getItem(i).id)) {
                            it.getItem(i).readStatus = "1"
                        }
                    }
                    it.selectedIdList.clear()
                    it.selectedItemList.clear()
                    // The items were changed in place, so every row is rebound to show the new
                    // read state and the cleared checkboxes.
                    it.notifyDataSetChanged()
                }
            }

        }


    }
}
