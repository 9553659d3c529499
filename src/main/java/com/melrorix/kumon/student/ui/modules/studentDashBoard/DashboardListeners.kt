package com.melrorix.kumon.student.ui.modules.studentDashBoard

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kumon.mykumon.R

/** Back arrow of the dashboard's toolbar. */
class ToolbarClickListener(private val fragment: DashboardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}

/** Pull-to-refresh reloads header and subjects. */
class DashboardRefreshListener(private val fragment: DashboardFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.reloadData()
    }
}

private fun DashboardFragment.loadFinished() {
    hideProgress()
    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
}

/** Header: the centre name and the unread count on the notification card. */
class DashboardInfoObserver(private val fragment: DashboardFragment) : Observer<DashboardInfo?> {
    override fun onChanged(info: DashboardInfo?) {
        fragment.loadFinished()
        val view = fragment.requireView()
        view.findViewById<TextView>(R.id.tvCenterName).text = info?.centerName ?: ""
        view.findViewById<TextView>(R.id.tvNotificationCount).text = (info?.unreadNotifications ?: 0).toString()
    }
}

/** Subjects into the list, or the empty state when there are none. */
class SubjectsObserver(private val fragment: DashboardFragment) : Observer<List<DashboardSubject>?> {
    override fun onChanged(subjects: List<DashboardSubject>?) {
        fragment.loadFinished()
        (fragment.requireView().findViewById<RecyclerView>(R.id.rvSubjectData).adapter as DashboardAdapter)
            .submitList(subjects)
        fragment.setEmptyState(subjects.isNullOrEmpty())
    }
}
