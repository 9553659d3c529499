/*
 * Handles a registration submit result once: it clears the event and hides progress. On success it
 * clears the saved enrollment in app_db and moves to the account list. False only ends progress.
 */
package com.melrorix.kumon.student.ui.modules.studentDetail

import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue

class StudentDetailObserver(private val fragment: StudentSummaryFragment) : Observer<Boolean?> {
    override fun onChanged(submitted: Boolean?) {
        submitted ?: return
        fragment.studentDetailVM.navigateToAction.value = null
        fragment.hideProgress()
        if (submitted) {
            PreferenceHelper.getPreferences("app_db").putValue("saved_enrollment", null)
            fragment.navigateTo(R.id.accountListing, null, R.id.accountListing, true)
        }
    }
}
