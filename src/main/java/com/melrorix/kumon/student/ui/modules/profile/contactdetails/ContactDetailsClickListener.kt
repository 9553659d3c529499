package com.melrorix.kumon.student.ui.modules.profile.contactdetails

import android.view.View

/** Save: asks the screen to run its save action (code 35), behind the loader. */
class ContactDetailsClickListener(private val fragment: ContactDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showProgress(true)
        fragment.onRetry(35)
    }
}
