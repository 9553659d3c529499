/*
 * Loads a student's worksheets for the selected date and shows them as tabs. loadWorksheetList
 * fetches through the base callApi and publishes the subjects to tabs; WorksheetTabObserver builds
 * a pager from them, one text page per subject, and WorksheetTitleObserver copies the title into
 * the toolbar. worksheetTitle is the same LiveData object as worksheetSelectedDate, so setting the
 * date also sets the title.
 */
package app.student.core.main.ui.modules.worksheet

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.PagerAdapter
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentWorksheetBinding
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data_classes.WorksheetSubject
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.worksheet.WorksheetFragment
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.webView.BackClickListener
import kotlinx.coroutines.launch

typealias WorksheetBackClickListener = BackClickListener

class WorksheetViewModel(application: Application) : BaseViewModel(application) {
    val changeTabFromMenu = MutableLiveData<Int>()
    val worksheetSelectedDate = MutableLiveData<String>()
    val worksheetTitle: LiveData<String> = worksheetSelectedDate
    val tabs = MutableLiveData<List<WorksheetSubject>>()

    fun loadWorksheetList() {
        val studentId = PreferenceHelper.getPreferences("user_db").getString("student_id", "").orEmpty()
        viewModelScope.launch {
            // callApi receives the error text, the fetch call and a success block that publishes
            // the response data as tabs.
            callApi(text(R.string.worksheet_error), { ApiClient.getApiService().getWorksheets(studentId, worksheetSelectedDate.value.orEmpty()) }) {
                tabs.value = it.data
            }
        }
    }
}

class WorksheetTitleObserver(private val fragment: WorksheetFragment) : Observer<String> {
    override fun onChanged(title: String) {
        // An empty title is skipped so the toolbar keeps its current text.
        if (title.isNotEmpty()) (fragment.getViewDataBinding() as FragmentWorksheetBinding).toolbarWorksheet.tvTitle.text = title
    }
}

class WorksheetTabObserver(private val fragment: WorksheetFragment) : Observer<List<WorksheetSubject>> {
    override fun onChanged(tabs: List<WorksheetSubject>) {
        val binding = fragment.getViewDataBinding() as FragmentWorksheetBinding
        // A new adapter per list replaces all pages, and setupWithViewPager then takes tab labels
        // from getPageTitle.
        binding.viewPager.adapter = WorksheetPagerAdapter(tabs)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        fragment.hideProgress()
    }
}

open class WorksheetPagerAdapter(private val tabs: List<WorksheetSubject>) : PagerAdapter() {
    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int) = tabs[position].name

    /**
     * instantiateItem returns the page view itself, so the key object and the view are compared
     * directly.
     */
    override fun isViewFromObject(view: View, item: Any) = view == item

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = TextView(container.context)
        // Each option becomes one line of date and value separated by two spaces; options (d1, v1)
        // and (d2, v2) give two lines.
        page.text = tabs[position].options.joinToString("\n") { "${it.date}  ${it.value}" }
        container.addView(page)
        return page
    }
}
