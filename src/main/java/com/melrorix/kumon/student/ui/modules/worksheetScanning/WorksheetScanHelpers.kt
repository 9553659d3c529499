/*
 * Observers and listeners that keep the worksheet scan screen in step with WorksheetScanViewModel.
 * When the worksheet list arrives, WorksheetsObserver rebuilds the pager and tabs and then
 * restores the page stored in the view model's position. TabSelectedListener updates that position
 * on each tab change and re-runs SubjectsObserver so the suggestions on the visible page refresh.
 * SubjectsObserver finds pages by the tag ScanListAdapter sets to their position, so it does
 * nothing until that page has been inflated.
 */
package com.melrorix.kumon.student.ui.modules.worksheetScanning

import android.app.DatePickerDialog
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentWorksheetScanListBinding
import com.kumon.mykumon.databinding.ItemWorksheetScanListBinding
import com.melrorix.kumon.common.utils.DocumentUrlBuilder
import com.melrorix.kumon.student.data_classes.WorksheetNewUploadRequest
import com.melrorix.kumon.student.data_classes.WorksheetSubject
import com.melrorix.kumon.student.ui.modules.worksheetScanning.adapter.ScanListAdapter
import com.melrorix.kumon.webView.BackClickListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

typealias WorksheetScanClickListener = BackClickListener

/**
 * Passes each loading flag straight to the fragment's progress indicator.
 */
class LoadingObserver(private val fragment: WorksheetScanList) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) = fragment.showProgress(loading)
}

/**
 * One stateless instance serves every registration, handing each completed scan directory to
 * DocumentUrlBuilder.clear.
 */
object ScanCompleteObserver : Observer<File> {
    override fun onChanged(dir: File) = DocumentUrlBuilder.clear(dir)
}

class WorksheetsObserver(private val fragment: WorksheetScanList) : Observer<List<WorksheetSubject>> {
    override fun onChanged(subjects: List<WorksheetSubject>) {
        val binding = fragment.getViewDataBinding() as FragmentWorksheetScanListBinding
        val position = fragment.getViewModel().position
        binding.viewPager.adapter = ScanListAdapter(fragment, subjects)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Restores the saved tab after the new adapter is attached; for example, a position of 2
        // reopens the third subject when the list reloads.
        binding.viewPager.currentItem = position
    }
}

class SubjectsObserver(private val fragment: WorksheetScanList) : Observer<List<WorksheetSubject>?> {
    override fun onChanged(subjects: List<WorksheetSubject>?) {
        val binding = fragment.getViewDataBinding() as FragmentWorksheetScanListBinding
        // The page is looked up by the Int tag that ScanListAdapter.instantiateItem sets, so the
        // tag and position must stay the same type for equals to match.
        val page = binding.viewPager.findViewWithTag<View>(fragment.getViewModel().position)
        // Returns without doing anything while subjects are unset or the page is not yet inflated;
        // ScanListAdapter calls this again when it creates the current page.
        if (subjects == null || page == null) return
        val textView = DataBindingUtil.getBinding<ItemWorksheetScanListBinding>(page)!!.actvWorksheet
        val list = ArrayList<String>()
        // populateSuggestions receives the empty list and the text view, and the adapter is then
        // built from whatever the list holds.
        fragment.populateSuggestions(list, textView)
        textView.setAdapter(ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, list))
    }
}

class UploadObserver(private val fragment: WorksheetScanList) : Observer<WorksheetNewUploadRequest?> {
    override fun onChanged(record: WorksheetNewUploadRequest?) {
        if (record == null) return
        // Resetting to null first stops the same record from being delivered again when the
        // observer re-attaches, and the check above ignores the null.
        fragment.getViewModel().uploadLive.value = null
        // Hands the record, together with a new_upload redirection flag, to the gallery
        // destination.
        fragment.navigateTo(R.id.galleryWorksheet, bundleOf("scan_redirection_flag" to "new_upload", "new_scan_record" to record))
    }
}

/**
 * The base listener reads the pager from the binding at construction, so the fragment's view must
 * already be bound when this is created.
 */
class TabSelectedListener(private val fragment: WorksheetScanList) :
    TabLayout.ViewPagerOnTabSelectedListener((fragment.getViewDataBinding() as FragmentWorksheetScanListBinding).viewPager) {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // super moves the pager to the selected tab before the position is stored.
        super.onTabSelected(tab)
        val vm = fragment.getViewModel()
        vm.position = tab.position
        // Refreshes suggestions for the newly selected page using the current subjects value.
        SubjectsObserver(fragment).onChanged(vm.subjectsLive.value)
    }
}

/**
 * Keeps every no-op callback of the base listener.
 */
class PageChangeListener : ViewPager.SimpleOnPageChangeListener()

class DateSetListener(
    private val fragment: WorksheetScanList,
    private val serverFormat: SimpleDateFormat,
    private val displayFormat: SimpleDateFormat,
    private val ui: ItemWorksheetScanListBinding
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Calendar months are zero-based, just as DatePicker reports them, so month passes through
        // unchanged (0 is January); the time of day stays the current time.
        val date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time
        // The same date is kept in two forms: the server format in the view model for the upload
        // request, and the display format on the page label.
        fragment.getViewModel().date = serverFormat.format(date)
        ui.tvDate.text = displayFormat.format(date)
    }
}
