package app.student.shared.common.dialog

import android.app.Dialog
import android.view.View

/** Close button of a dialog. */
class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
