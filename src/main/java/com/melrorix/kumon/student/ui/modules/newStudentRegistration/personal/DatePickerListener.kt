/*
 * Writes a date picked in a DatePickerDialog back into the personal-details form. The view model's
 * personalData stores it in dateFormat, and the DOB field shows the day, monthDateFormat's month
 * text and the year.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.personal

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerListener(
    private val fragment: PersonalDetailFragment,
    private val dateFormat: SimpleDateFormat,
    private val monthDateFormat: SimpleDateFormat
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // month arrives zero-based, as Calendar.set expects, so it is passed straight through. The
        // time of day stays at the current moment.
        val date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time
        fragment.personalDetailViewModel.personalData.get()?.dateOfBirth = dateFormat.format(date)
        // Changing a property of the held object does not notify ObservableField observers, so the
        // change is signalled by hand.
        fragment.personalDetailViewModel.personalData.notifyChange()
        fragment.mBinding.etDOB.setText("$dayOfMonth ${monthDateFormat.format(date)} $year")
    }
}
