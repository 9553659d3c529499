/*
 * Dismisses whichever dialog its button was clicked in, whatever button it was.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.personal

import android.content.DialogInterface

object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
