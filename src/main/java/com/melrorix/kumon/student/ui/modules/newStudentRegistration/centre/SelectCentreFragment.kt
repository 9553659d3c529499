/*
 * Runs the centre-selection step of new student registration, where the user picks a centre from a
 * list dialog or by scanning a QR code. onCreate asks the view model for the centre data, and
 * onViewCreated seeds the view model's selection from registrationData and observes its live
 * entity through SelectCentreObserver. Both picking paths end in saveSelectedCentre, which makes
 * the one chosen centre the sole entry in registrationData and selectedList, then store its ksn as
 * registrationData.centre and post the entry. A QR code or dialog can only match once
 * selectCentreVm.data has loaded. Next checks the network, country and centre before requesting
 * preference data.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.centre

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.integration.android.IntentIntegrator
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentSelectCentreBinding
import com.melrorix.kumon.common.entity.Entry
import com.melrorix.kumon.common.model.CentreSelection
import com.melrorix.kumon.common.utils.AlphanumericInputFilter
import com.melrorix.kumon.common.util.dialog.CentreLoader
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.BaseStudentFormFragment
import java.util.ArrayList

class SelectCentreFragment : BaseStudentFormFragment(), View.OnClickListener {
    /*To hold binding of current screen*/
    lateinit var mBinding: FragmentSelectCentreBinding

    /**
     * View model of the select centre screen
     */
    val selectCentreVm: SelectCentreViewModel by lazy {
        // Created on first access and scoped to this fragment through ViewModelProvider(this), so
        // it outlives configuration changes.
        ViewModelProvider(this).get(SelectCentreViewModel::class.java)
    }
    override fun getViewModel(): BaseViewModel
        = selectCentreVm

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for results that did not come from the scanner, and a
        // cancelled scan gives null contents, so both are ignored.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                // Passing "yes" makes a repeat scan of the already selected centre show a toast
                // instead of returning silently.
                handleQrResult(result.contents, "yes")
            }
        }
    }
    /**
     * Method to load the initial data of current fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Progress is shown before the initial data request is sent.
        showProgress()
        selectCentreVm.getData()

    }
    /**
     * Method to update viewModel on provided action
     * @param actionFlag: Flag of provided action
     */
    override fun onRetry(actionFlag: Int) {
        // Repeats the request that matches the flag: 38 re-sends the preference request made by
        // Next, 5 reloads the initial data and 9 reloads the enrol centre list. Other flags do
        // nothing.
        when (actionFlag) {
            38 -> {
                selectCentreVm.getPreferenceData(registrationData)
            }

            5 -> {
                selectCentreVm.getData()
            }

            9 -> {
                selectCentreVm.getEnrollCentreList()
            }

        }
    }

    /**
     * Method to manage implicit operation on resuming screen
     */
    override fun onResume() {
        super.onResume()
        loadContent()
    }

    /**
     * Method to initialize binding variable values
     * @param view : Layout View on which all widget defined
     * @param savedInstanceState: if not null, this fragment is being re-constructed from a previous saved state as given here. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentSelectCentreBinding
        /*Attach click listener on clickable options of the layout*/
        mBinding.clickEventListener = this

        registrationData?.currentStep = 1
        // Seeds the view model with saved selections, so a centre chosen before counts as already
        // selected in selectCentre. It falls back to an empty list when there is no
        // registrationData or no saved selections.
        selectCentreVm.selectedList =
            registrationData?.centreSelections ?: ArrayList<CentreSelection>()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        selectCentreVm.getLiveEntity().observe(viewLifecycleOwner, SelectCentreObserver(this))

        newStudentRegistrationFragment?.selectSection(0)

        /*Apply input filter on instructor name field */
        mBinding.etInstructorName.filters = arrayOf<InputFilter>(
            AlphanumericInputFilter
        )
    }

    /*Method to handle qr result: takes the centre code after the first colon and selects it*/
    fun handleQrResult(qrContent: String, emitFlag: String) {
        // indexOf gives -1 when there is no colon, so the whole string is used. Only the first
        // colon splits the text: "abc:123" gives "123", and "a:b:c" gives "b:c".
        val colonIndex = qrContent.indexOf(":") + 1
        val qrCode = qrContent.substring(colonIndex)
        selectCentre(qrCode, emitFlag)

    }

    /*Method to select the centre matching the scanned code, unless it is already selected*/
    fun selectCentre(qrCode: String, emitFlag: String) {
        val entryList = ArrayList<Entry>()
        // Flattens the entries of every group into one list. If data is null the list stays empty
        // and every code is reported as invalid.
        selectCentreVm.data?.map {
            entryList.addAll(it.entries?: emptyList())
        }
        val qrEntry =
            entryList.firstOrNull { it.ksn == qrCode }

        if (qrEntry == null) {
            val toast = Toast.makeText(requireContext(), getString(R.string.invalid_qr_code),
                Toast.LENGTH_SHORT)
            // Shows the toast at the bottom of the screen, 100 pixels up.
            toast.setGravity(Gravity.BOTTOM, 0, 100);
            toast.show()

            return
        } else {

            // Checks against selectedList, which may hold a centre restored from registrationData
            // and not yet posted as the selected entry.
            val findEntry = selectCentreVm.selectedList.firstOrNull {it.ksn == qrEntry.ksn  }

            if (findEntry != null) {
                // Only an emitFlag of exactly "yes" shows the toast; any other value returns
                // without feedback.
                if(emitFlag=="yes")
                    Toast.makeText(activity, getString(R.string.linked_center_selected),
                    Toast.LENGTH_SHORT).show()
                return
            } else {

                // The selection is saved and registrationData.centre is set before posting.
                // postValue delivers on the main thread later, so observers see the updated
                // registration data.
                saveSelectedCentre(qrEntry)



                registrationData?.centre = qrEntry.ksn
                selectCentreVm.getSelectedEntry().postValue(qrEntry)
            }
        }


    }
    /**
     * Method to apply click action on clickable option of current screen
     * @param view : View on which click action called
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.etCentre -> {
                (requireContext() as Activity).run {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
                }
                if (selectCentreVm.data==null)
                {
                    Snackbar.make(requireActivity().findViewById<View>(android.R.id.content),getString(R.string.empty_centre_list),Snackbar.LENGTH_SHORT).show()
                }
                else
                {
                    // Disabling the field blocks repeated taps that would open more dialogs. It is
                    // enabled again after 1000 ms even if the dialog is still open.
                    mBinding.etCentre.isEnabled = false
                    CentreLoader.showCentreDialog(
                        requireContext(),
                        selectCentreVm.data,
                        selectCentreVm.getSelectedEntry().value,
                        object :
                            CentreLoader.Callback {
                            // Same steps as the QR path but without the duplicate check, so
                            // choosing the current centre again re-saves and re-posts it.
                            override fun onClick(index: Int, item: Entry) {
                                saveSelectedCentre(item)

                                registrationData?.centre = item.ksn


                                selectCentreVm.getSelectedEntry().postValue(item)
                            }

                            override fun onDismissed() {

                            }
                        })
                    /*Enable the centre field again after a short delay*/
                    Handler().postDelayed(Runnable
                    {
                        mBinding.etCentre.isEnabled = true
                    },1000)
                }

            }
            /*Click event on next button */
            R.id.btnNext -> {
                val cm =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null when there is no network, and comparing with != true
                // treats that as not connected.
                if (cm.activeNetworkInfo?.isConnectedOrConnecting != true) {
                    selectCentreVm.showError(getString(R.string.error_no_network_available))
                    return
                }

                (requireContext() as Activity).run {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
                }

                // Both fields are checked before deciding, so both errors can show at once.
                var status = true

                if (registrationData?.country == null || registrationData?.country!!.isBlank()) {
                    mBinding.tilCountry.error = getString(R.string.empty_country)
                    status = false
                } else {
                    // An empty string clears a previous error once the field is valid.
                    mBinding.tilCountry.error = ""
                }

                if (registrationData?.centre == null || registrationData?.centre!!.isBlank()) {
                    mBinding.tilCentre.error = getString(R.string.please_select_centre)
                    status = false
                } else {
                    mBinding.tilCentre.error = ""
                }

                if (status) {
                    // The request runs only when both checks pass. Retry flag 38 repeats this same
                    // call.
                    showProgress()
                    selectCentreVm.getPreferenceData(registrationData)
                }
            }

            /*Click event for scan QR code option */
            R.id.ibScanQRCOde -> {

                // Scanner setup: empty prompt, no beep, orientation not locked and the barcode
                // image kept. The result comes back through onActivityResult.
                val integrator = IntentIntegrator.forSupportFragment(this)
                integrator.setPrompt("")
                integrator.setBeepEnabled(false)
                integrator.setOrientationLocked(false)
                integrator.setBarcodeImageEnabled(true)
                integrator.initiateScan()
            }
        }
    }

    fun saveSelectedCentre(item: Entry?){
        // Replaces any earlier selections with a single CentreSelection, so only one centre is
        // ever held. A null item or null fields become empty strings.
        val list = ArrayList<CentreSelection>()
        list.add(
            CentreSelection(item?.ksn?:"",
                item?.address?:"",
                item?.address2?:"",
                item?.address3?:"")
        )
        registrationData?.centreSelections = list
        // The same list instance is shared by registrationData and the view model.
        selectCentreVm.selectedList = list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*
     To implement method for fragment layout id
     */
    override fun getLayoutId(): Int
        = R.layout.fragment_select_centre

    /*
     To implement method for binding variable
     */
    override fun getBindingVariable(): Int
        = 45

    override fun onStop() {
        super.onStop()
    }
}
