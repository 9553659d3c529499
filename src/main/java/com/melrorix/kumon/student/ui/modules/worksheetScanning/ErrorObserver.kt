/*
 * For each message, hides the fragment's progress indicator and shows the message in a DialogUtils
 * dialog, passing two empty strings before it.
 */
package com.melrorix.kumon.student.ui.modules.worksheetScanning

import androidx.lifecycle.Observer
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.student.ui.base.BaseFragment

class ErrorObserver(private val fragment: BaseFragment) : Observer<String?> {
    override fun onChanged(message: String?) {
        // Null or empty values are ignored, so clearing the stream shows nothing.
        if (message.isNullOrEmpty()) return
        fragment.hideProgress()
        DialogUtils.showDialog(fragment.requireActivity(), "", "", message)
    }
}
