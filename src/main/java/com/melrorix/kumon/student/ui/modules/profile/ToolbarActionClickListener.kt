/*
 * Opens the contact details screen with the loaded profile under the key "student". Taps before a
 * profile has loaded do nothing.
 */
package com.melrorix.kumon.student.ui.modules.profile

import android.view.View
import androidx.core.os.bundleOf
import com.kumon.mykumon.R

class ToolbarActionClickListener(private val fragment: MyProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val profile = fragment.vmProfile.profileResponse.value ?: return
        fragment.navigateTo(R.id.contactDetailsFragment, bundleOf("student" to profile))
    }
}
