/*
 * Acts once on each settings navigation event: it clears the event and hides progress. A
 * notification update stores the current notification status in preferences. A student deletion
 * moves to the account list with other_student set to false.
 */
package com.melrorix.kumon.student.ui.modules.settings

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.melrorix.kumon.student.utils.preference.putValue

class NavigationObserver(private val fragment: SettingsFragment) : Observer<Int?> {
    override fun onChanged(event: Int?) {
        if (event == null) return
        fragment.settingsViewModel.navigationEvent.value = null
        fragment.hideProgress()
        when (event) {
            SettingsViewModel.EVENT_NOTIFICATION_UPDATED ->
                fragment.sharedPreferences.putValue(
                    "notification_status",
                    fragment.settingsViewModel.isNotificationEnabled.value ?: 1
                )
            SettingsViewModel.EVENT_STUDENT_DELETED ->
                fragment.navigateTo(
                    R.id.accountListing,
                    bundleOf("other_student" to false),
                    R.id.accountListing,
                    true
                )
        }
    }
}
