package com.melrorix.kumon.student.utils

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/** A list picker for this field: writes the chosen label into it and calls back with the index. */
fun EditText.showCustomSpinnerDialog(
    context: Context,
    items: ArrayList<String>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit
) {
    AlertDialog.Builder(context)
        .setSingleChoiceItems(items.toTypedArray(), selectedIndex) { dialog, which ->
            dialog.dismiss()
            setText(items[which])
            onSelected(which)
        }
        .show()
}
