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

private fun StudentHomeFragment.adapterOf(listId: Int): DashboardAdapter =
    requireView().findViewById<RecyclerView>(listId).adapter as DashboardAdapter

/** Home tiles into the grid; the request tile only where a level or centre request applies. */
class DashboardObserver(private val fragment: StudentHomeFragment) : Observer<List<DashboardDestination>> {
    override fun onChanged(options: List<DashboardDestination>?) {
        val showRequest = fragment.homeViewModel().showLevelRequest
        fragment.adapterOf(R.id.rvHome)
            .submitList(options?.filter { it.destinationType != 6 || showRequest })
    }
}

/** App preference tiles (settings) into their list. */
class PreferenceObserver(private val fragment: StudentHomeFragment) : Observer<List<DashboardDestination>> {
    override fun onChanged(options: List<DashboardDestination>?) {
        fragment.adapterOf(R.id.rvAppPreferences).submitList(options)
    }
}

/**
 * End of a home or status request: stops the loader and the pull-to-refresh; once the home data
 * is in, the student's status is checked.
 */
class StatusObserver(private val fragment: StudentHomeFragment) : Observer<Int> {
    override fun onChanged(status: Int?) {
        fragment.hideProgress()
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        if (status == HomeViewModel.HOME_LOADED) {
            fragment.fetchStudentStatus()
        }
    }
}
