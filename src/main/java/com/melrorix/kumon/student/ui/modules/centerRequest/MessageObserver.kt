package com.melrorix.kumon.student.ui.modules.centerRequest

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils

/**
 * Shows the screen's messages. A message with an action code gets OK and Cancel, OK handing the code to
 * onRetry (-1, 9, 19, 22); the answer to a sent request closes the screen when dismissed.
 */
class MessageObserver(private val fragment: CenterRequestFragment) : Observer<CenterRequestMessage?> {

    override fun onChanged(message: CenterRequestMessage?) {
        if (message == null) return
        fragment.vmCenterReqVM.message.value = null
        fragment.hideProgress()
        val code = message.actionCode
        DialogUtils.showDialog(
            fragment.requireActivity(), fragment.getString(R.string.centre_request), "", message.text,
            isActionable = code != null,
            listener = object : DialogCallback {
                override fun onPositiveButtonClick() {
                    when {
                        code != null -> fragment.onRetry(code)
                        message.done -> NavHostFragment.findNavController(fragment).navigateUp()
                    }
                }
            }
        )
    }
}
