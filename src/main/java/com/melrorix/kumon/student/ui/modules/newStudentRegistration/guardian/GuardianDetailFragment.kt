/*
 * Drives the guardian step of student registration: the user fills in one guardian at a time,
 * saves up to three into a shared list, and then moves on to the consent screen. onCreate seeds
 * the view model with the field config and the guardian list from the registration data.
 * onViewCreated then sets input filters, binds the adapter to that same list, and reorders the
 * fields by their configured positions. Save, Update and Next validate the current guardian, add
 * it to the list and reload through the view model, whose refreshEvent is handled by
 * GuardianObserver. updateGuardianViews switches which groups are visible based on the list size,
 * and every view access depends on onViewCreated having assigned mBinding first.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.guardian

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.InputFilter
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.melrorix.kumon.common.utils.AlphanumericInputFilter
import com.melrorix.kumon.common.utils.NoSpaceInputFilter
import com.app.core.data.model.GuardianItem
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.BaseStudentFormFragment
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.NameInputFilter
import com.app.core.ui.screens.registration.form.guardian.GuardianAdapter
import com.app.core.ui.screens.registration.form.guardian.GuardianDetailViewModel
import com.app.core.ui.screens.registration.form.guardian.GuardianEditListener
import com.app.core.ui.screens.registration.form.guardian.GuardianItemListener
import com.app.core.ui.screens.registration.form.guardian.GuardianObserver
import com.melrorix.kumon.student.utils.showCustomSpinnerDialog
import com.kumon.mykumon.databinding.FragmentGuardianDetailBinding

import com.kumon.mykumon.R

/**
 * Acts as its own click listener: the layout's listener variable is bound to this instance, so
 * every button routes to onClick and is dispatched by view id.
 */
class GuardianDetailFragment : BaseStudentFormFragment(), View.OnClickListener {

    /**
     * Assigned only in onViewCreated; any call that touches views before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentGuardianDetailBinding

    /**
     * Created on first access, which is in onCreate, and scoped to this fragment, so the list and
     * current guardian survive configuration changes.
     */
    val guardianDetailVM by lazy {
        ViewModelProvider(this).get(GuardianDetailViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel
        = guardianDetailVM

    /**
     * Set to true only when Next saves a guardian, which tells that path apart from Save and
     * Update.
     */
    private var saveRequested: Boolean = false

    /**
     * Built in onViewCreated; removeGuardian relies on it being initialised.
     */
    private lateinit var guardianAdapter: GuardianAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newStudentRegistrationFragment?.updateProgress(3)
        guardianDetailVM.fieldConfig.set(studentInfo?.guardianFieldConfig)
        // Falls back to a fresh empty list when there is no registration data or no guardians, so
        // later isEmpty and size checks never meet null.
        guardianDetailVM.guardians = registrationData?.guardians ?: ArrayList()
    }

    override fun getBindingVariable(): Int = 27

    override fun getLayoutId(): Int = R.layout.fragment_guardian_detail

    override fun onRetry(requestCode: Int) {
        // Retries reload the registration only for request code 38; other codes are ignored here.
        if (requestCode == 38) guardianDetailVM.loadRegistration(registrationData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentGuardianDetailBinding
        mBinding.listener = this
        // NameInputFilter runs before the length cap, which comes from the config and defaults to
        // 30 characters when the config or its max length is missing.
        mBinding.etFirstName.filters = arrayOf(
            NameInputFilter,
            InputFilter.LengthFilter(guardianDetailVM.fieldConfig.get()?.firstName()?.maxLength() ?: 30)
        )
        mBinding.etLastName.filters = arrayOf(
            NameInputFilter,
            InputFilter.LengthFilter(guardianDetailVM.fieldConfig.get()?.lastName()?.maxLength() ?: 30)
        )
        mBinding.etAdditionalName.filters = arrayOf(
            NameInputFilter,
            InputFilter.LengthFilter(guardianDetailVM.fieldConfig.get()?.additionalName()?.maxLength() ?: 30)
        )

        // Both listeners wrap this fragment, so item taps and edit taps call back into it.
        guardianAdapter = GuardianAdapter(GuardianItemListener(this), GuardianEditListener(this))
        mBinding.rcGuardians.adapter = guardianAdapter
        // The adapter receives the view model's own list, so in-place changes such as
        // removeGuardian need an explicit notify to show.
        guardianAdapter.submitList(guardianDetailVM.guardians)
        // Runs before the checkbox listener below is attached, so checking the box here does not
        // fire that listener; this is why updateGuardianViews also sets the flag directly.
        updateGuardianViews(false)
        registrationData?.currentStep = 4
        // Checked maps to flag 1 and unchecked to null; hasCurrentGuardianInput and
        // clearEmergencyContact both test for exactly 1.
        mBinding.checkEmergencyContact.setOnCheckedChangeListener { _, isChecked ->
            guardianDetailVM.currentGuardian.get()?.setEmergencyFlag(if (isChecked) 1 else null)
        }

        // Tied to the view lifecycle so the observer is dropped when the view is destroyed while
        // the fragment lives on.
        guardianDetailVM.refreshEvent.observe(viewLifecycleOwner, GuardianObserver(this))

        // Each call removes a field and reinserts it, shifting its neighbours, so the final order
        // depends on this call order; a field at position 3 lands at index 2 only after any
        // earlier moves.
        guardianDetailVM.fieldConfig.get()?.let { config ->
            placeFieldView(mBinding.tilFirstName, config.firstName()?.position())
            placeFieldView(mBinding.tilLastName, config.lastName()?.position())
            placeFieldView(mBinding.tilAdditionalName, config.additionalName()?.position())
            placeFieldView(mBinding.tilGuardianType, config.guardianType()?.position())
            placeFieldView(mBinding.tilGuardianEmail, config.email()?.position())
            placeFieldView(mBinding.tilPhoneNoBusiness, config.businessPhone()?.position())
            placeFieldView(mBinding.tilPhoneNoHome, config.homePhone()?.position())
            placeFieldView(mBinding.tilPhoneNo, config.phoneNo()?.position())

        }

        newStudentRegistrationFragment?.selectSection(3)

        // Appends to the existing arrays, leaving name fields with three filters: name, length,
        // then no-space.
        mBinding.etFirstName.filters += NoSpaceInputFilter
        mBinding.etLastName.filters += NoSpaceInputFilter
        mBinding.etAdditionalName.filters += NoSpaceInputFilter
        // Replaces the email filters outright, so email has only the alphanumeric filter and no
        // length cap.
        mBinding.etGuardianEmail.filters = arrayOf(AlphanumericInputFilter)
    }

    /**
     * Shows progress, then reloads; the result comes back through refreshEvent to
     * GuardianObserver.
     */
    fun refreshAdapter() {
        showProgress()
        guardianDetailVM.loadRegistration(registrationData)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnPrevious -> findNavController().navigateUp()
            R.id.btnNext -> {
                val connectivityManager =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // A null network or one that is not connecting shows an error and stops before any
                // validation or list change.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
                    guardianDetailVM.showError(getString(R.string.error_no_network_available))
                    return
                }
                val activity = requireContext() as Activity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard using the focused view's token; with nothing focused the
                // token is null.
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                // Next saves the form only when it passes validation and either no guardian is
                // saved yet or the form holds some input. Otherwise Next moves on when the form
                // is blank and at least one guardian exists.
                if (
                    guardianDetailVM.guardians.isEmpty() && validateFields()
                    || hasCurrentGuardianInput() && validateFields()
                ) {
                    // validateFields already cleared these on success; they are cleared again
                    // before the add.
                    mBinding.tilGuardianType.error = ""
                    mBinding.tilLastName.error = ""
                    mBinding.tilFirstName.error = ""
                    mBinding.tilPhoneNoHome.error = ""
                    mBinding.tilPhoneNoBusiness.error = ""
                    mBinding.tilPhoneNo.error = ""
                    mBinding.tilGuardianEmail.error = ""
                    saveRequested = true
                    clearEmergencyContact()
                    // Adds the current guardian, or a fresh GuardianItem when there is none.
                    guardianDetailVM.guardians.add(guardianDetailVM.currentGuardian.get() ?: GuardianItem())
                    refreshAdapter()
                } else if (!hasCurrentGuardianInput() && guardianDetailVM.guardians.isNotEmpty()) {
                    // Saves the step before leaving for the consent screen.
                    newStudentRegistrationFragment?.saveEnrollmentStep(4)
                    findNavController().navigate(R.id.consentFragment, null, null)
                }
            }
            R.id.etGuardianType -> {
                val typeList =
                    guardianDetailVM.fieldConfig.get()?.guardianType()?.options()?.map { g -> g.displayName() }

                mBinding.etGuardianType.showCustomSpinnerDialog(
                    requireContext(),
                    typeList as? ArrayList<String> ?: arrayListOf(),
                    -1
                ) { pos ->
                    val selectedType =
                        guardianDetailVM.fieldConfig.get()?.guardianType()?.options()?.get(pos)?.code()
                    // A guardian type may be used by only one saved guardian
                    if (guardianDetailVM.guardians.find { g -> g.guardianType() == selectedType } != null) {
                        // On a duplicate, both the shown text and the stored type are cleared, so
                        // the rejected value cannot be saved.
                        mBinding.etGuardianType.setText("")
                        guardianDetailVM.currentGuardian.get()?.setGuardianType(null)
                        Toast.makeText(
                            requireContext(), getString(R.string.invalid_guardian_type),
                            Toast.LENGTH_SHORT
                        ).apply {
                            setGravity(Gravity.BOTTOM, 0, 100)
                            show()
                        }
                    } else {
                        guardianDetailVM.currentGuardian.get()?.setGuardianType(selectedType)
                    }

                }
            }
            // Same network and keyboard steps as Next, but it validates whatever is in the form,
            // with no blank-form shortcut.
            R.id.tvSaveGuardian -> {
                val connectivityManager =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
                    guardianDetailVM.showError(getString(R.string.error_no_network_available))
                    return
                }
                val activity = requireContext() as Activity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                if (validateFields()) {
                    clearEmergencyContact()
                    guardianDetailVM.guardians.add(guardianDetailVM.currentGuardian.get() ?: GuardianItem())
                    refreshAdapter()
                }
            }
            // Only reveals the form and the Save button; no guardian is created here.
            R.id.tvAddMoreGuardian -> {
                mBinding.tvAddMoreGuardian.visibility = View.GONE
                mBinding.tvSaveGuardian.visibility = View.VISIBLE
                mBinding.guardianFieldsGroup.visibility = View.VISIBLE
            }
            R.id.tvUpdateGuardian -> {
                val connectivityManager =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
                    guardianDetailVM.showError(getString(R.string.error_no_network_available))
                    return
                }
                val activity = requireContext() as Activity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                if (validateFields()) {
                    clearEmergencyContact()
                    // add(index, item) inserts at guardianPosition and shifts later items right;
                    // an index outside 0..size throws IndexOutOfBoundsException.
                    guardianDetailVM.guardians.add(
                        guardianDetailVM.guardianPosition.get(),
                        guardianDetailVM.currentGuardian.get() ?: GuardianItem()
                    )
                    refreshAdapter()
                }
            }
        }
    }

    /**
     * This returns true when any text field of the current guardian is non-empty
     * or its emergency flag is 1. It returns false when there is no current guardian.
     */
    fun hasCurrentGuardianInput(): Boolean {
        val guardian = guardianDetailVM.currentGuardian.get()
        // guardianType is counted as input too, so choosing only a type makes the form non-blank.
        return listOf(
            guardian?.additionalName(),
            guardian?.lastName(),
            guardian?.email(),
            guardian?.firstName(),
            guardian?.businessPhone(),
            guardian?.phoneNo(),
            guardian?.homePhone(),
            guardian?.guardianType()
        ).any { s ->
            !s.isNullOrEmpty()
        } || guardian?.emergencyFlag() == 1
    }

    /**
     * Checks each field whose requiredFlag is exactly "yes" and sets or clears that field's error,
     * so after one call every field shows its current state. A missing config skips all required
     * checks.
     */
    fun validateFields(): Boolean {
        val guardian = guardianDetailVM.currentGuardian.get()
        val config = guardianDetailVM.fieldConfig.get()
        var valid = true
        if (config?.guardianType()?.requiredFlag() == "yes"
            && guardian?.guardianType().isNullOrEmpty()
        ) {
            mBinding.tilGuardianType.error = getString(R.string.please_select) + guardianDetailVM.fieldConfig.get()?.guardianType()?.label()
            valid = false
        } else {
            mBinding.tilGuardianType.error = ""
        }
        if (config?.lastName()?.requiredFlag() == "yes"
            && guardian?.lastName().isNullOrEmpty()
        ) {
            mBinding.tilLastName.error = getString(R.string.please_provide) + guardianDetailVM.fieldConfig.get()?.lastName()?.label()
            valid = false
        } else {
            mBinding.tilLastName.error = ""
        }
        if (config?.firstName()?.requiredFlag() == "yes"
            && guardian?.firstName().isNullOrEmpty()
        ) {
            mBinding.tilFirstName.error = getString(R.string.please_provide) + guardianDetailVM.fieldConfig.get()?.firstName()?.label()
            valid = false
        } else {
            mBinding.tilFirstName.error = ""
        }
        if (config?.homePhone()?.requiredFlag() == "yes"
            && guardian?.homePhone().isNullOrEmpty()
        ) {
            mBinding.tilPhoneNoHome.error = getString(R.string.please_provide) + guardianDetailVM.fieldConfig.get()?.homePhone()?.label()
            valid = false
        } else {
            mBinding.tilPhoneNoHome.error = ""
        }

        if (config?.businessPhone()?.requiredFlag() == "yes"
            && guardian?.businessPhone().isNullOrEmpty()
        ) {
            mBinding.tilPhoneNoBusiness.error = getString(R.string.please_provide) + guardianDetailVM.fieldConfig.get()?.businessPhone()?.label()
            valid = false
        } else {
            mBinding.tilPhoneNoBusiness.error = ""
        }
        if (config?.phoneNo()?.requiredFlag() == "yes"
            && guardian?.phoneNo().isNullOrEmpty()
        ) {
            mBinding.tilPhoneNo.error = getString(R.string.please_provide) + guardianDetailVM.fieldConfig.get()?.phoneNo()?.label()
            valid = false
        } else {
            mBinding.tilPhoneNo.error = ""
        }
        // Email is checked last and returns early, so the other errors are already set by then.
        // Format is tested only when email is non-empty; for example "a@b" fails the platform
        // email pattern because the domain has no dot.
        if (config?.email()?.requiredFlag() == "yes"
            && guardian?.email().isNullOrEmpty()
        ) {
            mBinding.tilGuardianEmail.error = getString(R.string.empty_email)
            return false
        } else if (guardianDetailVM.currentGuardian.get()?.email()
                .isNullOrEmpty().not() && !Patterns.EMAIL_ADDRESS.matcher(
                guardianDetailVM.currentGuardian.get()?.email() ?: ""
            ).matches()
        ) {
            mBinding.tilGuardianEmail.error = getString(R.string.invalid_email)
            return false
        } else {
            mBinding.tilGuardianEmail.error = ""
        }
        return valid
    }

    fun clearEmergencyContact() {
        // When the current guardian is flagged, the flag is cleared on every saved guardian before
        // the current one is added, leaving at most one flagged.
        guardianDetailVM.currentGuardian.get()?.also { g ->
            if (g.emergencyFlag() == 1) {
                guardianDetailVM.guardians.forEach { it.setEmergencyFlag(null) }
            }
        }
    }

    companion object {
        /**
         * Exposes the private binding to code outside the instance.
         */
        @JvmStatic
        fun getBinding(
            fragment: GuardianDetailFragment
        ): FragmentGuardianDetailBinding = fragment.mBinding

        @JvmStatic
        fun removeGuardian(
            fragment: GuardianDetailFragment,
            guardianPosition: Int
        ) {
            // Removes in place and redraws the whole list; an out-of-range position throws, and
            // visibility is not recomputed here.
            fragment.guardianDetailVM.guardians.removeAt(guardianPosition)
            fragment.guardianAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Four states: empty list shows the form with emergency on, exactly 3 shows only the list,
     * isCurrentSaving shows the form without buttons, otherwise the list with Add More.
     */
    fun updateGuardianViews(isCurrentSaving:Boolean = false) {
        if (guardianDetailVM.guardians.isEmpty()) {
            mBinding.guardianListGroup.visibility = View.GONE
            mBinding.checkEmergencyContact.isChecked = true
            mBinding.etGuardianEmail.isEnabled = false
            // Sets the flag directly because the checkbox listener may not be attached yet;
            // notifyChange pushes this and the copied address to the bindings.
            guardianDetailVM.currentGuardian.get()?.setEmergencyFlag(1)
            guardianDetailVM.currentGuardian.get()?.setAddress(registrationData?.address)
            guardianDetailVM.currentGuardian.notifyChange()
            mBinding.guardianFieldsGroup.visibility = View.VISIBLE
            mBinding.tvSaveGuardian.visibility = View.VISIBLE
            mBinding.tvAddMoreGuardian.visibility = View.GONE

        } else if (guardianDetailVM.guardians.size == 3) {
            mBinding.guardianFieldsGroup.visibility = View.GONE
            mBinding.tvAddMoreGuardian.visibility = View.GONE
            mBinding.tvSaveGuardian.visibility = View.GONE
            mBinding.guardianListGroup.visibility = View.VISIBLE
        } else if(isCurrentSaving) {
            mBinding.guardianFieldsGroup.visibility = View.VISIBLE
            mBinding.tvAddMoreGuardian.visibility = View.GONE
            mBinding.tvSaveGuardian.visibility = View.GONE
        } else {
            mBinding.etGuardianEmail.isEnabled = true
            mBinding.guardianListGroup.visibility = View.VISIBLE
            mBinding.guardianFieldsGroup.visibility = View.GONE
            mBinding.tvSaveGuardian.visibility = View.GONE
            mBinding.tvAddMoreGuardian.visibility = View.VISIBLE
        }
    }

    // Moves the field to its configured 1-based position in the form
    fun placeFieldView(view: View, position: Int?) {
        // A null position leaves the view where the layout placed it.
        position ?: return
        mBinding.guardianFieldsGroup.removeView(view)
        // Converts the 1-based position to a 0-based index, so position 1 becomes index 0;
        // position 0 gives -1, which addView treats as append to the end.
        mBinding.guardianFieldsGroup.addView(view, position - 1)
    }

}
