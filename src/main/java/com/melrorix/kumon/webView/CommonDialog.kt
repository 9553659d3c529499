package com.melrorix.kumon.webView

import androidx.appcompat.app.AlertDialog
import com.melrorix.kumon.student.utils.AppSession

/** A modal OK/Cancel message over the current activity. */
object CommonDialog {

    fun show(message: String, listener: OnOkCancelListener) {
        val activity = AppSession.currentActivity!!
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(activity.getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                listener.onOkClick()
            }
            .setNegativeButton(activity.getString(android.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                listener.onCancelClick()
            }
            .show()
    }
}
