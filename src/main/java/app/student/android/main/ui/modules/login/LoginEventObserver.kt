/*
 * Applies one-off login events to the screen. A loaded country list fills the country spinner,
 * whose selection writes the country name and code into LoginViewModel and shows the free trial
 * button when fragment.trialAvailable is set. A failed load and a free trial request first clear
 * the event, then show a retry dialog or go to the trial code screen.
 */
package app.student.android.main.ui.modules.login

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.kumon.mykumon.R
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.student.ui.modules.login.LoginFragment

class LoginEventObserver(private val fragment: LoginFragment) : Observer<LoginEvent?> {

    override fun onChanged(event: LoginEvent?) {
        val vm = fragment.loginViewModel
        when (event) {
            null -> Unit
            is LoginEvent.CountriesLoaded -> {
                val spinner = fragment.mBinding.spCountry
                spinner.adapter = ArrayAdapter(
                    fragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, event.countries
                )
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        vm.selectedCountryName = event.countries[position].toString()
                        vm.sysCountryCd = fragment.getCountryCode(event.countries, vm.selectedCountryName)
                        fragment.mBinding.btnFreeTrial.visibility =
                            if (fragment.trialAvailable) View.VISIBLE else View.GONE
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                // Restores the country picked before, falling back to the first entry when the
                // name is not in the list and indexOfFirst returns -1.
                val index = event.countries.indexOfFirst { it.toString() == vm.selectedCountryName }
                spinner.setSelection(if (index < 0) 0 else index)
            }
            is LoginEvent.CountriesFailed -> {
                // LiveData hands its latest value to new observers, so clearing it here keeps the
                // dialog from reappearing when the view is recreated; the loaded-countries branch
                // keeps its event and rebuilds the spinner instead.
                vm.event.value = null
                DialogUtils.showDialog(
                    fragment.requireActivity(), fragment.getString(R.string.login), "", event.message,
                    isActionable = true,
                    listener = object : DialogCallback {
                        override fun onPositiveButtonClick() = fragment.onRetry(5)
                    },
                    positiveButtonText = fragment.getString(R.string.otp_retry)
                )
            }
            is LoginEvent.FreeTrial -> {
                vm.event.value = null
                if (fragment.trialAvailable) {
                    fragment.navigateTo(R.id.freeTrialCodeFragment, bundleOf("country_code" to fragment.selectedCountryCode))
                } else {
                    vm.showError(fragment.getString(R.string.login_error_no_trial))
                }
            }
        }
    }
}
