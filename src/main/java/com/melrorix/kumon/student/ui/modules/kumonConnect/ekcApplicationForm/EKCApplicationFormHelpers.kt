package com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm

import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentEkcApplicationformBinding
import com.melrorix.kumon.data.model.ApplicationFormResponse

private fun EKCApplicationFormFragment.formBinding() = getViewDataBinding() as FragmentEkcApplicationformBinding

private fun EKCApplicationFormFragment.formViewModel() =
    ViewModelProvider(this).get(EKCApplicationFormViewModel::class.java)

/** Checks the required fields and the terms, then submits the form; a missing one shows its message. */
fun EKCApplicationFormFragment.performSubmit() {
    val binding = formBinding()
    val guardianName = binding.etGuardianName.text.toString().trim()
    val phone = binding.etPhone.text.toString().trim()
    val email = binding.etEmail.text.toString().trim()
    val error = when {
        guardianName.isEmpty() -> R.string.ekc_error_guardian_name
        phone.isEmpty() -> R.string.ekc_error_phone
        email.isEmpty() -> R.string.ekc_error_email
        !binding.checkTerms.isChecked -> R.string.ekc_error_terms
        else -> null
    }
    if (error != null) {
        formViewModel().showError(getString(error))
        return
    }
    showProgress()
    formViewModel().submitApplicationForm(guardianName, phone, email)
}

/** The form is stored: back to the forms list, which loads it again with the new status. */
class SubmitResultObserver(private val fragment: EKCApplicationFormFragment) : Observer<Boolean> {
    override fun onChanged(submitted: Boolean?) {
        if (submitted == true) {
            fragment.hideProgress()
            fragment.findNavController().popBackStack()
        }
    }
}

/** Shows the server's message over the screen. */
class MessageObserver(private val fragment: EKCApplicationFormFragment) : Observer<String?> {
    override fun onChanged(message: String?) {
        if (!message.isNullOrEmpty()) {
            Snackbar.make(fragment.requireActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
        }
    }
}

/** Fills the form with what the server holds. */
class ApplicationFormObserver(private val fragment: EKCApplicationFormFragment) : Observer<ApplicationFormResponse?> {
    override fun onChanged(form: ApplicationFormResponse?) {
        val details = form?.details ?: return
        val binding = fragment.formBinding()
        binding.tvStudentName.text = details.studentName
        binding.tvCenterName.text = details.centerName
        binding.etGuardianName.setText(details.guardianName)
        binding.etPhone.setText(details.phone)
        binding.etEmail.setText(details.email)
    }
}

/** The terms link in the sentence opens the terms document. */
class TermsConditionSpan(private val fragment: EKCApplicationFormFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        EKCApplicationFormFragment.openTermsDocuments(fragment)
    }
}

/** Ticking the terms box opens the terms document to accept. */
class TermsCheckedListener(private val fragment: EKCApplicationFormFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            EKCApplicationFormFragment.openTermsDocuments(fragment)
        }
    }
}

/** Accepting the terms document ticks the box, declining it unticks it. */
class TermsDocumentCallback(private val fragment: EKCApplicationFormFragment) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        val checkTerms = fragment.formBinding().checkTerms
        checkTerms.setOnCheckedChangeListener(null)
        checkTerms.isChecked = accepted
        checkTerms.setOnCheckedChangeListener(TermsCheckedListener(fragment))
    }
}
