package com.melrorix.kumon.student.ui.modules.studentDetail

import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback

/** "Yes" on cancel: the registration is left and the account listing comes back. */
class StudentDetailDialogListener(private val fragment: StudentSummaryFragment) : DialogCallback {
    override fun onPositiveButtonClick() {
        fragment.navigateTo(R.id.accountListing, null, R.id.accountListing, true)
    }
}
