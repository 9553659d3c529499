/*
 * Feeds home view model updates into the screen. Dashboard and preference option lists are
 * submitted to the DashboardAdapter of their RecyclerView, and a status code stops the progress
 * and refresh indicators and, after home data loads, starts the student status fetch.
 */
package app.student.shared.core.ui.modules.home

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.student.shared.core.ui.modules.more.HomeViewModel
import app.student.shared.dashboard.DashboardDestination
import com.kumon.mykumon.R
import com.melrorix.kumon.student.ui.modules.home.StudentHomeFragment

private fun StudentHomeFragment.homeViewModel(): HomeViewModel = ViewModelProvider(this).get()

/**
 * Needs the fragment's view and a DashboardAdapter already set on that list; otherwise the lookup
 * or cast throws.
 */
private fun StudentHomeFragment.adapterOf(listId: Int): DashboardAdapter =
    requireView().findViewById<RecyclerView>(listId).adapter as DashboardAdapter

class DashboardObserver(private val fragment: StudentHomeFragment) : Observer<List<DashboardDestination>> {
    override fun onChanged(options: List<DashboardDestination>?) {
        val showRequest = fragment.homeViewModel().showLevelRequest
        fragment.adapterOf(R.id.rvHome)
            .submitList(options?.filter { it.destinationType != 6 || showRequest })
    }
}

class PreferenceObserver(private val fragment: StudentHomeFragment) : Observer<List<DashboardDestination>> {
    override fun onChanged(options: List<DashboardDestination>?) {
        fragment.adapterOf(R.id.rvAppPreferences).submitList(options)
    }
}

class StatusObserver(private val fragment: StudentHomeFragment) : Observer<Int> {
    override fun onChanged(status: Int?) {
        fragment.hideProgress()
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        if (status == HomeViewModel.HOME_LOADED) {
            fragment.fetchStudentStatus()
        }
    }
}
