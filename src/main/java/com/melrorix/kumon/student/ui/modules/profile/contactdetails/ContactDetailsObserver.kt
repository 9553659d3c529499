/*
 * Handles the save-success event by showing a saved toast and navigating back up.
 */
package com.melrorix.kumon.student.ui.modules.profile.contactdetails

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.kumon.mykumon.R

class ContactDetailsObserver(private val fragment: ContactDetailsFragment) : Observer<Int?> {
    override fun onChanged(event: Int?) {
        // Null and every other value are ignored.
        if (event != ContactDetailViewModel.EVENT_SAVED) return
        (fragment.getViewModel() as ContactDetailViewModel).uiEvent.value = null
        fragment.hideProgress()
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.contact_details_saved), Toast.LENGTH_SHORT).show()
        fragment.findNavController().navigateUp()
    }
}
