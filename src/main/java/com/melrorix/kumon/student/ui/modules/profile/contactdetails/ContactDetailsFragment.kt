/*
 * Fills a contact-details edit form from a profile passed in the fragment arguments, and pushes
 * every value into a ViewModel shared at activity scope. onViewCreated stores the profile, guesses
 * a default country from the SIM or the network, and wires the save button and the observers. It
 * then copies the mobile number, country code and social media fields into the ViewModel, falling
 * back to the profile or the detected country. Finally it builds the list of type names,
 * preselects the saved type and sets input filters. A retry for one request code repeats the save.
 */
package com.melrorix.kumon.student.ui.modules.profile.contactdetails

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.telephony.TelephonyManager
import android.text.InputFilter
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.melrorix.kumon.common.utils.AlphanumericInputFilter
import com.melrorix.kumon.common.utils.DocumentUrlBuilder
import com.melrorix.kumon.common.data_classes.MyProfileResponse
import com.melrorix.kumon.common.data_classes.SocialMediaType
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.kumon.mykumon.databinding.FragmentEditContactDetailBinding
import com.kumon.mykumon.R
import java.util.Locale

class ContactDetailsFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_edit_contact_detail

    override fun getBindingVariable(): Int = 64

    private lateinit var mBinding: FragmentEditContactDetailBinding

    /**
     * Scoped to the activity, so other fragments in the same activity see the same ViewModel and
     * its values.
     */
    private val contactDetailVM by lazy { ViewModelProvider(requireActivity()).get(ContactDetailViewModel::class.java) }

    override fun getViewModel(): BaseViewModel
        = contactDetailVM

    override fun onBindingReady() {

    }

    override fun onRetry(requestCode: Int) {
        when (requestCode) {
            // Any other request code is ignored.
            35 -> contactDetailVM.save()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before mBinding is used for the click listener and the filters below.
        mBinding = getViewDataBinding() as FragmentEditContactDetailBinding
        arguments?.let {
            contactDetailVM.studentDocuments.value = it.getParcelable<Parcelable>("student") as MyProfileResponse
        }

        // Stays null if the lookup throws or the device is CDMA without a two-letter SIM ISO; the
        // fallbacks below then turn null into "".
        var country: String? = null
        try {
            val telephonyManager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val countryCodeValue = telephonyManager.simCountryIso
            // The SIM ISO is uppercased before the lookup, so "us" is passed as "US".
            if (countryCodeValue != null && countryCodeValue.length == 2) {
                country = DocumentUrlBuilder.getCountryName(requireContext(), countryCodeValue.uppercase(Locale.US));
            } else if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // Device isnt CDMA/LTE (may be GSM or possibly SIP)
                val countryCodeFromVal = telephonyManager.networkCountryIso
                country = DocumentUrlBuilder.getCountryName(requireContext(), countryCodeFromVal.uppercase(Locale.US))
            } // Else device is CDMA and country cant be determined from SIM card...
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Set before the fields are filled, because the country-code fallbacks below read this
        // value.
        contactDetailVM.detectedCountry.value = country

        mBinding.btnSave.setOnClickListener(ContactDetailsClickListener(this))
        contactDetailVM.uiEvent.observe(viewLifecycleOwner, ContactDetailsObserver(this))
        contactDetailVM.errorEvent.observe(viewLifecycleOwner, ContactDetailsErrorObserver(this))

        // Prepend a placeholder entry that prompts the user to pick a type
        if (contactDetailVM.studentDocuments.value?.socialMediaTypes?.firstOrNull()?.id != "0") {
            // Inserted at index 0 once; a recreated view finds it already in the list passed in the
            // arguments.
            contactDetailVM.studentDocuments.value?.socialMediaTypes?.add(0, SocialMediaType("0", getString(R.string.select_social_media_type)))
        }
        if (contactDetailVM.studentDocuments.value != null) {
            val studentDocument = contactDetailVM.studentDocuments.value!!

            if (studentDocument.contactDetails != null) {
                // A saved contact number wins; for example, an empty saved number with "555" on
                // the profile gives "555".
                contactDetailVM.mobileNumber.value = if (studentDocument.contactDetails?.mobileNumber.isNullOrEmpty()) studentDocument.mobileNumber else studentDocument.contactDetails?.mobileNumber
                // When no country was detected, the field is left empty.
                contactDetailVM.countryCode.value = if (studentDocument.contactDetails?.countryCode.isNullOrEmpty()) contactDetailVM.detectedCountry.value ?: "" else studentDocument.contactDetails?.countryCode
                contactDetailVM.socialMediaAccount.value = studentDocument.contactDetails?.socialMediaAccount
                // With no saved type, both name and id become "" and nothing matches in the
                // preselection loop.
                contactDetailVM.socialMediaTypeName.value = studentDocument.contactDetails?.socialMediaType?.name ?: ""
                contactDetailVM.socialMediaTypeId.value = studentDocument.contactDetails?.socialMediaType?.id ?: ""
            } else {
                contactDetailVM.mobileNumber.value = studentDocument.mobileNumber
                contactDetailVM.countryCode.value = contactDetailVM.detectedCountry.value ?: ""
                contactDetailVM.socialMediaAccount.value = ""
                contactDetailVM.socialMediaTypeName.value = ""
                contactDetailVM.socialMediaTypeId.value = ""
            }

            // Cleared first so a recreated view does not append the names a second time.
            contactDetailVM.socialMediaTypeNames.clear()
            // Names keep the order of socialMediaTypes, placeholder included, so a list position
            // maps back to the same type entry.
            studentDocument.socialMediaTypes.forEach { contactDetailVM.socialMediaTypeNames.add(it.name) }

            // Preselect the saved social media type
            contactDetailVM.socialMediaTypeNames.forEachIndexed { index, s ->
                if (s.equals(contactDetailVM.socialMediaTypeName.value ?: "", false)) {
                    // The match is case-sensitive and the loop does not stop, so with duplicate
                    // names the last match wins; with no match the previous position is kept.
                    contactDetailVM.selectedSocialMediaPosition.value = index
                }
            }
        }

        // These three fields are reset to empty on every view creation and are never filled from
        // the profile.
        contactDetailVM.email.value = ""
        contactDetailVM.phone.value = ""
        contactDetailVM.contactName.value = ""

        // Assigning a new array replaces any filters already set on these fields.
        mBinding.etEmail.filters = arrayOf<InputFilter>(AlphanumericInputFilter)
        mBinding.etSocialMediaType.filters = arrayOf<InputFilter>(AlphanumericInputFilter)
        mBinding.etSocialMedia.filters = arrayOf<InputFilter>(AlphanumericInputFilter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
