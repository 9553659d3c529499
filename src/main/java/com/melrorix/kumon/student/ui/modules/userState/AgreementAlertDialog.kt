/*
 * Shows the honour code alert. With a message, it displays that message with an OK button. Without
 * one, it shows a missing-code notice whose retry button calls onRetry with
 * DocumentSettings.SESSION_EXPIRED on the UserStateFragment passed in. Create it through
 * newInstance, because the message and host are set only there.
 */
package com.melrorix.kumon.student.ui.modules.userState

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.constants.DocumentSettings

class AgreementAlertDialog : DialogFragment() {

    private var msg: String? = null
    private var host: UserStateFragment? = null

    companion object {
        fun newInstance(msg: String?, fragment: UserStateFragment): AgreementAlertDialog =
            AgreementAlertDialog().apply {
                this.msg = msg
                this.host = fragment
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setTitle(R.string.user_state_honour_code)
        val text = msg
        // The fields are read into locals so that text can be smart-cast to non-null and the retry
        // lambda captures a fixed host.
        val fragment = host
        if (text != null) {
            builder.setMessage(text).setPositiveButton(android.R.string.ok, null)
        } else {
            builder.setMessage(R.string.user_state_honour_code_missing)
                .setPositiveButton(R.string.otp_retry) { _, _ ->
                    fragment?.onRetry(DocumentSettings.SESSION_EXPIRED)
                }
                .setNegativeButton(android.R.string.cancel, null)
        }
        return builder.create()
    }
}
