/*
 * Runs the add-account screen, where the user enters a name and student ID and picks a country and
 * a center before accepting the terms. onViewCreated either starts a tutorial over the submit
 * button or calls initViews, which wires the observers and listeners, loads the countries and
 * builds the terms link. updateCountryFromSelection keeps the country spinner in step with the
 * view model's country fields. refreshCountrySelection clears center and account data, then asks
 * for centers again. showTermsDocument checks the network and the country code before opening the
 * terms dialog. All of these share addAccVM and mBinding, so mBinding must be set in onViewCreated
 * before any of them run.
 */
package com.melrorix.kumon.student.ui.modules.addAccount

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentAddAccountBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.melrorix.kumon.common.utils.DocumentUrlBuilder
import com.melrorix.kumon.common.utils.constants.DocumentSettings
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.model.Country
import com.melrorix.kumon.student.ui.base.BaseActivity
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.documents.dialog.TermsDocumentsDialog
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.NameInputFilter

import java.util.Calendar

class AddAccountFragment : BaseFragment() {

    override fun getBindingVariable(): Int = 3
    override fun getLayoutId(): Int = R.layout.fragment_add_account

    override fun getViewModel(): BaseViewModel {
        return addAccVM
    }

    var termsChecked = false
    lateinit var filter: InputFilter
    var countryAdapter: ArrayAdapter<Country>? = null
    /**
     * Created on first access and scoped to this fragment, so the country and center data outlive
     * a recreated view; getViewModel hands the base class this same instance.
     */
    val addAccVM by lazy { ViewModelProvider(this).get(AddAccountViewModel::class.java) }

    /**
     * Replaced with a fresh instance whenever refreshCountrySelection resets the form.
     */
    var calendar: Calendar = Calendar.getInstance()
    lateinit var mBinding: FragmentAddAccountBinding
    lateinit var toolbarInstructorBinding: ToolbarInstructorBinding

    /**
     * Re-runs the view model call mapped to the given request code; any other code does nothing.
     */
    override fun onRetry(requestCode: Int) {
        when (requestCode) {
            5 -> addAccVM.getCountries()
            7 -> addAccVM.addAccount()
            6 -> {
                addAccVM.getCenters()
            }
            9 -> {
                addAccVM.acceptTerms()
            }
        }
    }

    /**
     * Relies on toolbarInstructorBinding, which onViewCreated sets; the toolbar is configured and
     * then hidden at once.
     */
    override fun onStart() {
        super.onStart()
        getBaseActivity().navigationBar?.visibility = View.GONE
        setupToolbar(toolbarInstructorBinding, getString(R.string.add_account), true, null, null)
        toolbarInstructorBinding.imvBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        hideToolbar()
    }

    /**
     * Binds the views and either starts the add account tutorial or sets up the screen
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come first, because every later method reads mBinding and the toolbar binding taken
        // from it.
        mBinding = getViewDataBinding() as FragmentAddAccountBinding
        toolbarInstructorBinding = mBinding.toolbarInstructor
        // Re-applies the default country name through its setter
        addAccVM.defaultCountryName = addAccVM.defaultCountryName
        // Run add tutorial if not skipped and not shown already
        if (!sharedPreferences.getBoolean("tutorial_skipped", false) &&
            !sharedPreferences.getBoolean("add_account_tutorial_shown", false)
        ) {
            val button = mBinding.btnSubmit
            // launchWhenStarted waits until the fragment is started, so the tutorial appears after
            // onStart has set up the screen; this branch does not call initViews itself.
            lifecycleScope.launchWhenStarted {
                showTutorial(button)
            }
            // Taps on the shared tutorial overlay go to a listener that holds this fragment.
            getActivityBinding().tutorialOverlay.setOnClickListener(AddAccountClickListener(this))
        } else {
            initViews()
        }
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
     * and added again on the next call.
     */
    fun initViews() {
        //adding listeners
        addAccVM.changeEvent.observe(viewLifecycleOwner, ChangeObserver(this))
        addAccVM.termsEvent.observe(viewLifecycleOwner, TermsObserver(this))
        mBinding.checkTerms.setOnCheckedChangeListener(TermsCheckedListener(this))
        mBinding.etFName.addTextChangedListener(NameTextWatcher(this))
        mBinding.etStdID.addTextChangedListener(StdIdTextWatcher(this))

        //adding name filter
        filter = NameInputFilter
        // Replaces any filters already on the first-name field with this single filter.
        mBinding.etFName.filters = arrayOf(filter)
        addAccVM.getCountries()
        //inflating terms and conditions text
        val mainString =
            requireContext().getString(R.string.terms_condition_msg)
        val remainingString =
            requireContext().getString(R.string.terms_condition_text)
        val termsLink = SpannableString("$mainString $remainingString")
        val termsSpan: ClickableSpan = ClickableTermsSpan(this@AddAccountFragment)
        // The span covers only the second string and skips the joining space. For example, with a
        // 10-character mainString and an 8-character remainingString, it runs from 11 to 19.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        termsLink.setSpan(termsSpan, mainString.length + 1,
            mainString.length + 1 + remainingString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvTermsConditionLink.text = termsLink
        // Without LinkMovementMethod the ClickableSpan would never get the tap; the transparent
        // highlight below hides the tint shown when the link is pressed.
        mBinding.tvTermsConditionLink.movementMethod = LinkMovementMethod.getInstance()

        mBinding.tvTermsConditionLink.highlightColor = Color.TRANSPARENT
        mBinding.spinnerCountry.isEnabled = false
        // Rebuilds the center list when the view model already holds centers, for example after
        // the view is recreated.
        if (addAccVM.centers.isNotEmpty()) {
            setCentersAdapter()
        }
        toolbarInstructorBinding.imvBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        mBinding.tilStdID.backgroundTintList =
            requireContext().getColorStateList(R.color.white_button_tint)
        // On DONE, hides the keyboard, clears focus and returns true to consume the action; any
        // other action returns false so default handling goes on.
        mBinding.etLName.setOnEditorActionListener(fun(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    val activity = requireContext() as Activity
                    val im = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    im.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    mBinding.etLName.clearFocus()
                    return true
                }
            }
            return false
        })
    }

    /**
     * Builds a new adapter on each call, with an empty click handler. The container is shown only
     * when centers exist, and the adapter is then filled from the view model's list.
     */
    fun setCentersAdapter() {
        val adapter = CenterListAdapter { }
        mBinding.rvCentersList.adapter = adapter
        if (addAccVM.centers.isNotEmpty()) {
            mBinding.ccCenterList.visibility = View.VISIBLE
        }
        adapter.submitList(addAccVM.centers)
    }

    /**
     * Selects the spinner entry matching the default country or the user's country code
     * and updates the selected country
     */
    fun updateCountryFromSelection(listenerTriggered: Boolean = false, retainCountry: Boolean = false) {

        // The fold serves as an indexed loop: acc is the position of the current country, and the
        // block returns acc + 1. For the third country, acc is 2 and setSelection(2) is used. A
        // name match and a code match can both fire, and a later match overrides an earlier one.
        // When the country may not be changed, a code match is undone: the user's country is kept
        // and the code is cleared.
        addAccVM.countries.fold(initial = 0, operation = { acc, country ->
            (acc + 1).also {
                if (country.name.equals(addAccVM.defaultCountryName, ignoreCase = true)) {
                    mBinding.spinnerCountry.setSelection(acc)
                    addAccVM.selectedCountryName.set(country.name)
                }
                if (!country.sysCountryCd.isEmpty() && country.sysCountryCd.equals(addAccVM.countryCode.value, ignoreCase = true)) {
                    mBinding.spinnerCountry.setSelection(acc)
                    addAccVM.selectedCountryName.set(country.name)
                    addAccVM.selectCountry(country.name)
                    if (!addAccVM.isCountryChangeAllowed) {
                        addAccVM.selectCountry(addAccVM.userCountryName)
                        addAccVM.countryCode.value = ""
                        addAccVM.selectedCountryName.set(addAccVM.defaultCountryName)
                    }
                }
            }
        })
        // Resets to the user's country and looks up its code, which is null if no country has that
        // name. The recursive call passes retainCountry into listenerTriggered, so a true value
        // recurses once more and then stops.
        if (listenerTriggered) {
            addAccVM.selectCountry(addAccVM.userCountryName)
            addAccVM.countryCode.value = addAccVM.countries.find { it.name == addAccVM.userCountryName }?.sysCountryCd
            addAccVM.selectedCountryName.set(addAccVM.defaultCountryName)
            updateCountryFromSelection(retainCountry)
        }
        // If the user's country is listed with an empty code, the code is cleared and the default
        // country name is shown again.
        if (retainCountry) {
            if (addAccVM.countries.any { it.name == addAccVM.userCountryName && it.sysCountryCd.isEmpty() }) {
                addAccVM.selectCountry(addAccVM.userCountryName)
                addAccVM.countryCode.value = ""
                addAccVM.selectedCountryName.set(addAccVM.defaultCountryName)
            }
        }
    }

    /**
     * For a new student with a complete student ID, resets the center and account data
     * and the terms check box if the center list is visible, then requests the centers.
     */
    fun refreshCountrySelection() {
        // Applies only when the old-student box is unchecked and the raw ID text has at least 12
        // characters.
        if (!mBinding.checkOldStd.isChecked() && mBinding.etStdID.text.toString().length >= 12) {
            showProgress()
            // The LiveData value may be null, and null counts as not visible.
            if (addAccVM.isCenterListVisible.value == true) {
                addAccVM.firstName.set("")
                addAccVM.lastName.set("")
                mBinding.ccCenterList.visibility = View.GONE
                mBinding.rvCentersList.adapter = null
                addAccVM.isCenterListVisible.value = false
                addAccVM.centerName.set("")
                addAccVM.centerAddress.set("")
                addAccVM.centerPhone.set("")
                addAccVM.centerEmail.set("")
                addAccVM.instructorName.set("")
                addAccVM.lastName.set("")
                addAccVM.firstName.set("")
                addAccVM.dateOfBirth.set("")
                addAccVM.selectedCenter.value = null
                addAccVM.centers.clear()
                mBinding.ccCenterList.visibility = View.GONE
                addAccVM.selectedCountryName.set(addAccVM.defaultCountryName)
                calendar = Calendar.getInstance()
                mBinding.checkTerms.isChecked = false
                mBinding.checkTerms.isEnabled = true
                // Both flags are false, so the spinner is only matched against the current country
                // fields.
                updateCountryFromSelection(false, false)
            }
            // Centers are requested whether or not the reset above ran, after the progress
            // indicator is shown.
            addAccVM.getCenters()
        }
    }

    /**
     * Shows the terms and conditions document
     */
    fun showTermsDocument() {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // With no active or connecting network, only an error is shown and the check box keeps its
        // state.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
            addAccVM.showError(getString(R.string.error_no_network_available))
        } else {
            val activity = requireContext() as Activity
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // Without a country code no document can be chosen, so the user is told and the check
            // box is unchecked.
            if (addAccVM.countryCode.value.isNullOrEmpty()) {
                Snackbar.make(
                    requireActivity().findViewById(android.R.id.content),
                    requireContext().getString(R.string.document_not_available),
                    Snackbar.LENGTH_SHORT
                ).show()
                mBinding.checkTerms.isChecked = false
            } else {
                // Combines the document type, the session's document list and the stored base URL,
                // which defaults to an empty string.
                val fileUrl = DocumentUrlBuilder.buildDocumentUrl(
                    DocumentSettings.documentTypeId,
                    AppSession.documents,
                    PreferenceHelper.getPreferences("user_db")
                        .getString("documentUrl", "")!!
                )
                // An empty URL takes the same path as a missing country code: a snackbar, and the
                // terms box is unchecked.
                if (fileUrl.isNotEmpty()) {
                    TermsDocumentsDialog(
                        requireActivity() as BaseActivity,
                        this@AddAccountFragment,
                        url = fileUrl,
                        type = "terms",
                        dialogHost = getDialogHost(),
                        callback = DocumentCallback(this)
                    ).show()
                } else {
                    Snackbar.make(
                        requireActivity().findViewById(android.R.id.content),
                        requireContext().getString(R.string.document_not_available),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    mBinding.checkTerms.isChecked = false
                }
            }
        }
    }
}
