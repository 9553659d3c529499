/*
 * Fills the profile screen's fields each time a MyProfileResponse is posted, after hiding
 * progress. It also shows the toolbar edit icon once data has arrived. A null profile only hides
 * progress.
 */
package com.melrorix.kumon.student.ui.modules.profile

import android.view.View
import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentMyProfileBinding
import com.melrorix.kumon.common.data_classes.MyProfileResponse

class ProfileResponseObserver(private val fragment: MyProfileFragment) : Observer<MyProfileResponse?> {
    override fun onChanged(profile: MyProfileResponse?) {
        fragment.hideProgress()
        if (profile == null) return
        val binding = fragment.getViewDataBinding() as FragmentMyProfileBinding
        val contact = profile.contactDetails
        binding.tvParentName.text = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ")
        binding.edtEmailValue.setText(profile.email ?: "")
        // The contact-details mobile is used when it is non-empty. Otherwise the profile's own
        // mobileNumber is used, so contact "" with profile "5551" shows "5551".
        val mobile = if (contact?.mobileNumber.isNullOrEmpty()) profile.mobileNumber else contact?.mobileNumber
        binding.tvMobileValue.text = listOfNotNull(contact?.countryCode, mobile).joinToString(" ")
        binding.tvSocialMediaValue.text =
            listOfNotNull(contact?.socialMediaType?.name, contact?.socialMediaAccount).joinToString(": ")
        // Null and empty address parts are both dropped, so no doubled ", " separators appear.
        binding.tvAddressValue.text = listOfNotNull(profile.addressLine1, profile.addressLine2, profile.city, profile.zip)
            .filter { it.isNotEmpty() }.joinToString(", ")
        binding.toolbarInstructor.imvRight.setImageResource(R.drawable.ic_profile_edit)
        binding.toolbarInstructor.imvRight.visibility = View.VISIBLE
    }
}
