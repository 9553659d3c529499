/*
 * On the dialog's positive button, goes to the account list with no arguments, passing
 * accountListing and true as the navigateTo options.
 */
package com.melrorix.kumon.student.ui.modules.studentDetail

import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback

class StudentDetailDialogListener(private val fragment: StudentSummaryFragment) : DialogCallback {
    override fun onPositiveButtonClick() {
        fragment.navigateTo(R.id.accountListing, null, R.id.accountListing, true)
    }
}
