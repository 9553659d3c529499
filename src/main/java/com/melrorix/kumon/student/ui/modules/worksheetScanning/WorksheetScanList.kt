/*
 * Shows the worksheet list screen and keeps its working state in a WorksheetScanViewModel shared
 * with the hosting activity. Each time the fragment resumes it clears the subject, file and query
 * selections, and each start asks the view model to fetch worksheets again. onViewCreated sets up
 * the toolbar and attaches observers to the view model's live data and listeners to the tabs and
 * pager. It also reads the student id from preferences into the view model and clears a cached
 * folder. populateSuggestions fills an autocomplete list from the selected subject's options, and
 * showDatePicker opens a date dialog limited to the last 29 days up to now.
 */
package com.melrorix.kumon.student.ui.modules.worksheetScanning

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textview.MaterialTextView
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentWorksheetScanListBinding
import com.kumon.mykumon.databinding.ItemWorksheetScanListBinding
import com.melrorix.kumon.common.utils.DocumentUrlBuilder
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.modules.worksheetScanning.adapter.ScanListAdapter
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.personal.CancelDialogListener
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.personal.OkDialogListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WorksheetScanList : BaseFragment() {
    /**
     * Scoped to the activity, so the same instance and its fields are shared with other fragments
     * of that activity and outlive this fragment's view.
     */
    private val vmScanList by activityViewModels<WorksheetScanViewModel>()

    private var listAdapter: ScanListAdapter? = null

    private lateinit var mBinding: FragmentWorksheetScanListBinding

    /**
     * Created once per fragment instance; showDatePicker reads its year, month and day as the
     * dialog's initial selection.
     */
    private val calendar = Calendar.getInstance()

    override fun getLayoutId() = R.layout.fragment_worksheet_scan_list
    override fun getBindingVariable() = 44
    override fun getViewModel() = vmScanList

    override fun onResume() {
        super.onResume()
        // Re-publishes the stored position so observers of positionLive re-sync, before the
        // selection fields below are reset.
        vmScanList.positionLive.value = vmScanList.position
        vmScanList.query = ""
        vmScanList.selectedName = ""
        vmScanList.fileName = null
        vmScanList.filePath = null
        vmScanList.subjectId = null
        vmScanList.subjectName = ""
        vmScanList.errorLive.value = ""
        // Nulling subjectsLive means populateSuggestions has no subjects to read until the live
        // data is set again.
        vmScanList.subjectsLive.value = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list is fetched again whenever the fragment returns to the
        // foreground.
        vmScanList.fetchWorksheets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentWorksheetScanListBinding
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.toolbarWorksheet.imvBack.setOnClickListener(WorksheetScanClickListener(this))
        mBinding.toolbarWorksheet.tvTitle.text = getString(R.string.worksheets_submission)

        mBinding.toolbarWorksheet.imvRight.visibility = View.INVISIBLE
        mBinding.toolbarWorksheet.tvRightTitle.visibility = View.INVISIBLE

        vmScanList.loadingLive.observe(viewLifecycleOwner, LoadingObserver(this))
        vmScanList.worksheetsLive.observe(viewLifecycleOwner, WorksheetsObserver(this))
        vmScanList.errorLive.observe(viewLifecycleOwner, ErrorObserver(this))
        // Unlike the other observers, ScanCompleteObserver is passed without a fragment argument.
        vmScanList.completeLive.observe(viewLifecycleOwner, ScanCompleteObserver)
        vmScanList.uploadLive.observe(viewLifecycleOwner, UploadObserver(this))
        vmScanList.subjectsLive.observe(viewLifecycleOwner, SubjectsObserver(this))
        mBinding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
        mBinding.viewPager.addOnPageChangeListener(PageChangeListener())

        // Fetch Student Id
        val prefs = PreferenceHelper.getPreferences("user_db")
        // A missing key or a stored null both become an empty id.
        vmScanList.studentId = prefs.getString("student_id", "") ?: ""

        // Delete Decrypted File cache
        try {
            // The inner try catches failures from clear so that the rest of setup still finishes;
            // the outer try covers the context lookup.
            if (context != null) {
                val cacheDir = requireContext().cacheDir
                try {
                    val file = File("$cacheDir/Kumon/Decrypted/KumonScan")
                    DocumentUrlBuilder.clear(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showProgress(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onRetry(requestCode: Int) {
    }

    fun populateSuggestions(list: ArrayList<String>, textView: MaterialAutoCompleteTextView) {
        // Both values come from the subject at the view model's position. subjectId becomes null
        // if subjects are not loaded. A missing subject or name throws NullPointerException
        // instead.
        vmScanList.subjectId = vmScanList.subjectsLive.value?.get(vmScanList.position)?.id
        vmScanList.subjectName = vmScanList.subjectsLive.value?.get(vmScanList.position)?.name
            ?: throw NullPointerException()
        // The caller's list and text field are emptied and the query is reset, so only the current
        // subject's option values remain as suggestions.
        list.clear()
        textView.setText("")
        vmScanList.query = ""
        vmScanList.subjectsLive.value?.get(vmScanList.position)?.options?.forEach {
            list.add(it.value)
        }
    }


    companion object {
        /**
         * Takes the fragment as a parameter so that it can read the fragment's calendar and
         * context from the companion object.
         */
        fun showDatePicker(list: WorksheetScanList, ui: ItemWorksheetScanListBinding) {
            val year = list.calendar.get(Calendar.YEAR)
            val month = list.calendar.get(Calendar.MONTH)
            val day = list.calendar.get(Calendar.DAY_OF_MONTH)
            // Two formats: sSelected is day/month/year and sServer is year-month-day. Both go to
            // DateSetListener.
            val sSelected = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val sServer = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            val dateSetListener = DateSetListener(
                list,
                sServer,
                sSelected,
                ui
            )

            val dialog = DatePickerDialog(
                list.requireActivity(),
                R.style.DialogTheme,
                dateSetListener,
                year,
                month,
                day
            )

            // Min date: 29 days before today
            val cal = Calendar.getInstance(Locale.getDefault())
            // Setting year, month and day to their current values leaves the time of day
            // unchanged. mnDate is therefore this moment minus 29 days of 86400000 ms each. For
            // example, at 10:00 the earliest date is 10:00 twenty-nine days earlier, so 30
            // calendar days can be chosen.
            cal.set(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            val mxDate = System.currentTimeMillis()
            val mnDate = cal.time.time - 86400000L * 29
            val date = Date(mnDate)

            dialog.datePicker.minDate = date.time
            // The maximum is the current instant, which blocks future dates.
            dialog.datePicker.maxDate = mxDate

            // The cast chain depends on the picker's internal view layout. Any mismatch throws,
            // and the exception is caught, so the dialog still opens with the default header size.
            try {
                // Enlarge the header date text
                (dialog.datePicker.getChildAt(0) as ViewGroup)
                    .getChildAt(0).let { top ->
                        (top as ViewGroup).getChildAt(0).apply {
                            (this as ViewGroup).getChildAt(0).apply {
                                (this as MaterialTextView)
                                    .textSize = 30f
                            }
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // getButton returns the buttons only after show, so the colours are applied
            // afterwards.
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).apply {
                setBackgroundColor(list.requireContext().getColor(R.color.white))
                setTextColor(list.requireContext().getColor(R.color.light_sky_blue))
            }

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
                setBackgroundColor(list.requireContext().getColor(R.color.white))
                setTextColor(list.requireContext().getColor(R.color.light_sky_blue))
            }
            // Labels and listeners are set after styling. OkDialogListener receives both the
            // dialog and the same DateSetListener that was given to the constructor.
            dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                list.requireActivity().getString(R.string.cancel),
                CancelDialogListener
            )
            dialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                list.requireActivity().getString(R.string.title_ok),
                OkDialogListener(dialog, dateSetListener)
            )
        }
    }
}
