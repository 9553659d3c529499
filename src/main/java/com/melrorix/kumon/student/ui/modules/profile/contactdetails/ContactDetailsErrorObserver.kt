/*
 * Shows each non-empty error from ContactDetailViewModel in a dialog after hiding progress.
 */
package com.melrorix.kumon.student.ui.modules.profile.contactdetails

import androidx.lifecycle.Observer
import com.melrorix.kumon.common.utils.DialogUtils

class ContactDetailsErrorObserver(private val fragment: ContactDetailsFragment) : Observer<String?> {
    override fun onChanged(message: String?) {
        if (message.isNullOrEmpty()) return
        (fragment.getViewModel() as ContactDetailViewModel).errorEvent.value = null
        fragment.hideProgress()
        DialogUtils.showDialog(fragment.requireActivity(), "", "", message)
    }
}
