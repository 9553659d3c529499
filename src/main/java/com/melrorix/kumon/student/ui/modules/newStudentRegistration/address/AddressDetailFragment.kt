/*
 * Shows the address step of a student registration form and saves it. onCreate copies the address
 * field config and any saved address into two observable holders on the view model. onViewCreated
 * reads those holders to reorder the fields and to set input rules, and it may start a postal-code
 * search stream on the zip field. onClick runs the state and city pickers, which write codes back
 * into the address holder, and checks required fields before Next saves through the view model.
 * The save result reaches AddressDetailObserver, and onRetry repeats the save for one result code.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.address

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.widget.textChanges
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentAddressDetailBinding
import com.melrorix.kumon.common.model.AudPostalCodeDetailVO
import com.melrorix.kumon.common.utils.AlphanumericInputFilter
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.BaseStudentFormFragment
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.NewStudentRegistrationFragment
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.showCustomSpinnerDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AddressDetailFragment : BaseStudentFormFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentAddressDetailBinding

    override fun getLayoutId(): Int = R.layout.fragment_address_detail
    override fun getBindingVariable(): Int = 4

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives configuration
     * changes but is not the parent registration fragment's instance.
     */
    private val addressDetailVM: AddressDetailViewModel by lazy {
        ViewModelProvider(this).get(AddressDetailViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel = addressDetailVM

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        newStudentRegistrationFragment?.updateProgress(2)

        //update data
        addressDetailVM.audAddressConfigData.set(studentInfo?.addressConfig)
        addressDetailVM.audAddressDetailValues.set(registrationData?.address)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        mBinding = getViewDataBinding() as FragmentAddressDetailBinding
        mBinding.handler = this@AddressDetailFragment
        // Records the step on the shared registrationData object, which other registration steps
        // can also read.
        registrationData?.currentStep = 3
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // is not duplicated when the view is recreated.
        addressDetailVM.saveResult.observe(viewLifecycleOwner, AddressDetailObserver(this))

        //update view accordingly
        val country_name = PreferenceHelper.getPreferences("app_db").getString("country_name", "")
        val audConfig = addressDetailVM.audAddressConfigData.get()

        // A country_name of "Brunei", matched ignoring case, allows letters in the zip field. Any
        // other value, including the empty default, allows digits only.
        mBinding.etZipCode.inputType = if (country_name.equals("Brunei", true))
            InputType.TYPE_CLASS_TEXT
        else
            InputType.TYPE_CLASS_NUMBER

        // Each call pulls one field out of llAddress and reinserts it at its configured position.
        // A later move shifts fields placed earlier, so the final layout depends on this call
        // order. Null positions leave a field where it is.
        mBinding.tilStudentCountry.moveViewToIndex(audConfig?.country?.position)
        mBinding.tilZipCode.moveViewToIndex(audConfig?.zipCode?.position)
        mBinding.tilStudentState.moveViewToIndex(audConfig?.state?.position)
        mBinding.tilStudentCity.moveViewToIndex(audConfig?.city?.position)
        mBinding.tilAddress1.moveViewToIndex(audConfig?.address1?.position)
        mBinding.tilAddress2.moveViewToIndex(audConfig?.address2?.position)
        mBinding.tilAddress3.moveViewToIndex(audConfig?.address3?.position)
        mBinding.tilStudentCityName.moveViewToIndex(audConfig?.cityName?.position)

        // Postal-code data is cached as a JSON array in the "user_db" preferences. Without it, no
        // search stream is set up.
        val searchPinCode = PreferenceHelper.getPreferences("user_db").getString("search_postal_code", "")
        if (!searchPinCode.isNullOrBlank()) {
            val listType = object : TypeToken<ArrayList<AudPostalCodeDetailVO.AudPostalCodeList.PostalCodeData>>() {}.type
            val listPinCode = Gson().fromJson<ArrayList<AudPostalCodeDetailVO.AudPostalCodeList.PostalCodeData>>(searchPinCode, listType)
            // Only the first cached entry whose countryCode equals the registration country is
            // used. If nothing matches, the zip field gets no search behaviour.
            val data = listPinCode.firstOrNull() { it.countryCode == registrationData?.country }
            if (data != null) {
                // RxBinding needs textChanges subscribed on the main thread. observeOn is required
                // because debounce and timer emit on the computation scheduler.
                // AddressSearchObserver decides which texts pass on to
                // PostalCodeSelectionObserver.
                mBinding.etZipCode.textChanges()
                        .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation()) //not get event every keystroke
                        .skipUntil(Observable.timer(1, TimeUnit.SECONDS, Schedulers.computation())) //ignore changes during the first second
                        .filter(AddressSearchObserver(this))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PostalCodeSelectionObserver(this, data))
            }
        }

        newStudentRegistrationFragment?.selectSection(2)

        // Assigning the array replaces any filters already on these fields with
        // AlphanumericInputFilter alone.
        mBinding.etStudentCityName.filters = arrayOf<InputFilter>(AlphanumericInputFilter)
        mBinding.etAddress1.filters = arrayOf<InputFilter>(AlphanumericInputFilter)
        mBinding.etAddress2.filters = arrayOf<InputFilter>(AlphanumericInputFilter)
        mBinding.etAddress3.filters = arrayOf<InputFilter>(AlphanumericInputFilter)
    }

    /**
     * Positions from the config are 1-based: position 3 becomes child index 2. Position 0 gives
     * index -1, which ViewGroup.addView treats as appending at the end.
     */
    fun View?.moveViewToIndex(index: Int?) {
        if (index != null) {
            mBinding.llAddress.removeView(this)
            mBinding.llAddress.addView(this, index.minus(1))
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnPrevious -> findNavController().navigateUp()

            R.id.etStudentState -> {
                val audState = addressDetailVM.audAddressConfigData.get()?.state
                val listState = audState?.options?.map { it.name }
                val drop_down_pos = -1

                // The picker lists state names in config order, so pos indexes the same options
                // list to find the state code.
                mBinding.etStudentState.showCustomSpinnerDialog(requireContext(), listState as ArrayList<String>, drop_down_pos) { pos ->
                    val state_code = addressDetailVM.audAddressConfigData.get()?.state
                            ?.options?.get(pos)?.code
                    // Cities belong to a state. When a different state is picked, a city already
                    // chosen is cleared, both its code and its text, so that it cannot stay paired
                    // with the wrong state.
                    if (addressDetailVM.audAddressDetailValues.get()?.stateCode != state_code) {
                        if (!addressDetailVM.audAddressDetailValues.get()?.cityCode.isNullOrBlank()) {
                            addressDetailVM.audAddressDetailValues.get()?.cityCode = null
                            mBinding.etStudentCity.setText("")
                        }
                    }
                    // Stored after the comparison above, which needs the old code.
                    addressDetailVM.audAddressDetailValues.get()?.stateCode = state_code
                }
            }

            R.id.etStudentCity -> {
                val audCity = addressDetailVM.audAddressConfigData.get()?.city
                // Only cities of the currently stored stateCode are offered. With no state picked,
                // or no match, the list is empty.
                val audCityData = audCity?.stateCities?.firstOrNull() {
                    it.stateCode == addressDetailVM.audAddressDetailValues.get()?.stateCode
                }
                val listCity = audCityData?.cities?.map { it.name } ?: arrayListOf()
                val drop_down_pos = -1

                mBinding.etStudentCity.showCustomSpinnerDialog(requireContext(), listCity as ArrayList<String>, drop_down_pos) { pos ->
                    addressDetailVM.audAddressDetailValues.get()?.cityCode = audCityData?.cities?.get(pos)?.code
                }
            }

            R.id.btnNext -> {
                // A network that is still connecting counts as connected. When offline, no
                // validation runs and only an error is shown.
                val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetInfo = connectivityManager.activeNetworkInfo
                val isConnected = activeNetInfo != null && activeNetInfo.isConnectedOrConnecting
                if (isConnected) {
                    (requireContext() as Activity).let {
                        val inputManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(it.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }

                    val audConfig = addressDetailVM.audAddressConfigData.get()
                    val audDetails = addressDetailVM.audAddressDetailValues.get()
                    // Each field is checked on its own and its error is set or cleared, so every
                    // missing field is flagged at once. A field is required only when its flag is
                    // exactly "yes".
                    var isFormValid = true

                    if (audConfig?.zipCode?.required == "yes") {
                        if (audDetails?.zipCode.isNullOrEmpty()) {
                            // Example: a zip field labelled "Postcode" that is left empty shows
                            // the please_provide string, a space, then "Postcode".
                            mBinding.tilZipCode.error = getString(R.string.please_provide) + " " + audConfig?.zipCode?.label
                            isFormValid = false
                        } else {
                            mBinding.tilZipCode.error = ""
                        }
                    } else mBinding.tilZipCode.error = ""

                    // State and city come from pickers, so their messages use please_select
                    // instead of please_provide.
                    if (audConfig?.state?.required == "yes") {
                        if (audDetails?.stateCode.isNullOrEmpty()) {
                            mBinding.tilStudentState.error = getString(R.string.please_select) + " " + audConfig?.state?.label
                            isFormValid = false
                        } else {
                            mBinding.tilStudentState.error = ""
                        }
                    } else mBinding.tilStudentState.error = ""

                    if (audConfig?.city?.required == "yes") {
                        if (audDetails?.cityCode.isNullOrEmpty()) {
                            mBinding.tilStudentCity.error = getString(R.string.please_select) + " " + audConfig?.city?.label
                            isFormValid = false
                        } else {
                            mBinding.tilStudentCity.error = ""
                        }
                    } else mBinding.tilStudentCity.error = ""

                    if (audConfig?.address1?.required == "yes") {
                        if (audDetails?.address1.isNullOrEmpty()) {
                            mBinding.tilAddress1.error = getString(R.string.please_provide) + " " + audConfig?.address1?.label
                            isFormValid = false
                        } else {
                            mBinding.tilAddress1.error = ""
                        }
                    } else mBinding.tilAddress1.error = ""

                    if (audConfig?.address2?.required == "yes") {
                        if (audDetails?.address2.isNullOrEmpty()) {
                            mBinding.tilAddress2.error = getString(R.string.please_provide) + " " + audConfig?.address2?.label
                            isFormValid = false
                        } else {
                            mBinding.tilAddress2.error = ""
                        }
                    } else mBinding.tilAddress2.error = ""

                    if (audConfig?.address3?.required == "yes") {
                        if (audDetails?.address3.isNullOrEmpty()) {
                            mBinding.tilAddress3.error = getString(R.string.please_provide) + " " + audConfig?.address3?.label
                            isFormValid = false
                        } else {
                            mBinding.tilAddress3.error = ""
                        }
                    } else mBinding.tilAddress3.error = ""

                    if (audConfig?.cityName?.required == "yes") {
                        if (audDetails?.cityName.isNullOrEmpty()) {
                            mBinding.tilStudentCityName.error = getString(R.string.please_provide) + " " + audConfig?.cityName?.label
                            isFormValid = false
                        } else {
                            mBinding.tilStudentCityName.error = ""
                        }
                    } else mBinding.tilStudentCityName.error = ""

                    // The progress indicator and the save happen only when no required field is
                    // missing. The result comes back through saveResult.
                    if (isFormValid) {
                        showProgress()

                        val userData = registrationData
                        // userData is the same object as registrationData. When a city code is
                        // set, copying cityLabel into savedCityLabel changes the shared
                        // registration data before it is saved.
                        if (!audDetails?.cityCode.isNullOrEmpty() && userData != null) {
                            userData.address?.savedCityLabel = userData.address?.cityLabel
                        }
                        addressDetailVM.updateUserData(userData)
                    }
                } else {
                    addressDetailVM.showError(getString(R.string.error_no_network_available))
                }
            }
        }
    }

    /**
     * Only result code 38 resends the current registrationData. Any other code does nothing here.
     */
    override fun onRetry(resultCode: Int) {
        if (resultCode == 38)
            addressDetailVM.updateUserData(registrationData)
    }
}
