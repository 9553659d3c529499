/*
 * Positive-button handler for a DatePickerDialog. It reads the picker's current year, month and
 * day, passes them to the given date-set listener, and then dismisses the dialog.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.personal

import android.app.DatePickerDialog
import android.content.DialogInterface

class OkDialogListener(
    private val dialog: DatePickerDialog,
    private val listener: DatePickerDialog.OnDateSetListener
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        val picker = dialog.datePicker
        listener.onDateSet(picker, picker.year, picker.month, picker.dayOfMonth)
        dialog.dismiss()
    }
}
