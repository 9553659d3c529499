/*
 * Reacts to AddAccountEvent values on the add account screen and hides progress for every event.
 * Loaded countries fill the country spinner and loaded centers refresh the center list. A
 * successful add shows the message and navigates up, and a failure opens a dialog whose retry
 * button hands the event's retry code back to the fragment.
 */
package com.melrorix.kumon.student.ui.modules.addAccount

import android.R.layout.simple_spinner_dropdown_item
import android.R.layout.simple_spinner_item
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.student.model.Country

class ChangeObserver(private val fragment: AddAccountFragment) : Observer<AddAccountEvent?> {

    override fun onChanged(event: AddAccountEvent?) {
        // The null written on the next line is dispatched back here and stops at this check.
        if (event == null) return
        // Clearing the event before handling it means a re-attached observer does not replay it.
        fragment.addAccVM.changeEvent.value = null
        fragment.hideProgress()
        when (event) {
            is AddAccountEvent.CountriesLoaded -> {
                // ArrayAdapter shows each Country through its toString().
                val adapter = ArrayAdapter<Country>(fragment.requireContext(), simple_spinner_item, fragment.addAccVM.countries)
                adapter.setDropDownViewResource(simple_spinner_dropdown_item)
                fragment.countryAdapter = adapter
                fragment.mBinding.spinnerCountry.adapter = adapter
                // Once the spinner has its adapter, the fragment can sync the selected country
                // with the view model.
                fragment.updateCountryFromSelection()
            }
            is AddAccountEvent.CentersLoaded -> {
                fragment.setCentersAdapter()
                // The lookup may have changed countryCode, so the spinner selection is synced
                // again.
                fragment.updateCountryFromSelection()
            }
            is AddAccountEvent.AccountAdded -> {
                Toast.makeText(fragment.requireContext(), event.message, Toast.LENGTH_LONG).show()
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            is AddAccountEvent.Failed -> DialogUtils.showDialog(
                fragment.requireActivity(), fragment.getString(R.string.add_account), "", event.message,
                isActionable = true,
                listener = object : DialogCallback {
                    override fun onPositiveButtonClick() = fragment.onRetry(event.retryCode)
                },
                positiveButtonText = fragment.getString(R.string.otp_retry)
            )
        }
    }
}
