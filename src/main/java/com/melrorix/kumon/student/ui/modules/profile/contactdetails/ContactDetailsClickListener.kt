/*
 * On tap, shows the fragment's progress and asks it to retry with code 35.
 */
package com.melrorix.kumon.student.ui.modules.profile.contactdetails

import android.view.View

class ContactDetailsClickListener(private val fragment: ContactDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showProgress(true)
        fragment.onRetry(35)
    }
}
