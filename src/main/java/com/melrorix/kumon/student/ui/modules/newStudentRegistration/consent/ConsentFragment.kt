/*
 * Runs the consent step of a new-student registration. onCreate picks the consent items from
 * studentInfo. For country "THA" with a birth date, it works out the age and keeps only "type1"
 * (under 10) or "type2" items. It then restores each item's yes/no answer from savedConsents.
 * onViewCreated shows either a recycler list of items or, for "THA", a filled-in HTML template
 * with one or two checkboxes, and moves the Next button to match. Document dialogs write
 * "yes"/"no" into the items through callbacks. Next copies the items into registrationData and
 * asks the view model to save, with ConsentObserver handling the result and onRetry repeating the
 * save.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.consent

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentConsentFormBinding
import com.melrorix.kumon.data.model.ConsentDocument
import com.melrorix.kumon.data.model.ConsentItem
import com.melrorix.kumon.student.ui.base.BaseActivity
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.documents.dialog.TermsDocumentsDialog
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.BaseStudentFormFragment
import com.melrorix.kumon.student.util.SystemUtil
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.util.showDefaultSnackbar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class ConsentFragment : BaseStudentFormFragment(), View.OnClickListener {
    // region Member Variables
    private lateinit var mBinding: FragmentConsentFormBinding
    /**
     * Built on first access and scoped to this fragment, so it is not created until onCreate
     * touches it.
     */
    val consentViewModel: ConsentViewModel by lazy {
        ViewModelProvider(this).get(ConsentViewModel::class.java)
    }
    /**
     * Assigned in onViewCreated; onClick and the PDF dialog callback call notifyDataSetChanged on
     * it, so they must not run before the view exists.
     */
    lateinit var consentAdapter: ConsentAdapter

    //endregion
    private var consentType: String = ""

    override fun getBindingVariable(): Int = 14
    override fun getLayoutId(): Int {
        return R.layout.fragment_consent_form
    }

    override fun getViewModel(): BaseViewModel? {
        return consentViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newStudentRegistrationFragment?.updateProgress(4)
        // savedConsents is written in onClick when Next is pressed, so coming back to this step
        // restores the earlier answers.
        consentViewModel.savedConsents = (registrationData?.savedConsents ?: arrayListOf())
        val country = registrationData?.country
        // Stays 0 if parsing fails, which later selects "type1".
        var realAge = 0
        val birthDate = registrationData?.studentDetails?.dateOfBirth
        if (country == "THA" && birthDate != null) {
            try {
                // A malformed string throws ParseException here and lands in the same handler as a
                // future date.
                val date = SimpleDateFormat("yyyy-MM-dd").parse(birthDate)
                val today = Calendar.getInstance()
                val dob = Calendar.getInstance()
                dob.time = date
                // A future birth date is caught by the ParseException handler below, so the age
                // stays at its default.
                if (dob.after(today)) {
                    throw ParseException("Can't be born in the future", 0)
                }
                // Year difference only; the month/day checks below correct it, e.g. a difference
                // of 10 with the birthday next month gives 9.
                realAge = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

                // Decrement age by one year if the birthday has not come yet this year
                if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
                    realAge--
                } else if (dob.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                    if (dob.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
                        realAge--
                    }
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Exactly 10 counts as "type2"; 9 or a failed parse gives "type1".
            consentType = when {
                realAge >= 10 -> {
                    "type2"

                }
                else -> {
                    "type1"
                }
            }
            // Only items of the chosen type reach the view model, so the UI and the saved result
            // never hold the other type.
            consentViewModel.consentItems = (studentInfo?.consentSection?.items?.filter { it.type == consentType } as? ArrayList<ConsentItem>
                    ?: arrayListOf())
        } else {
            consentViewModel.consentItems = (studentInfo?.consentSection?.items
                    ?: arrayListOf())
        }
        // Each item takes the value of the first saved consent with the same key; items never
        // answered default to "no".
        consentViewModel.consentItems.forEach {
            it.value = (consentViewModel.savedConsents.firstOrNull { saveConsent -> saveConsent.key == it.key })?.value
                    ?: "no"
        }

        consentViewModel.consentDocumentList = studentInfo?.consentSection?.documents ?: arrayListOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentConsentFormBinding
        mBinding.listener = this

        // Only the first item drives the UI; once it is "yes", the PDF link and all checkboxes are
        // shown checked and disabled so the consent cannot be reopened.
        if (consentViewModel.consentItems.isNotEmpty()) {
            val value = consentViewModel.consentItems[0].value == "yes"
            mBinding.tvViewConsentPDF.isEnabled = !value
            if (registrationData?.country == "THA") {
                mBinding.checkBoxType1.isChecked = value
                mBinding.checkBoxType2Parent.isChecked = value
                mBinding.checkBoxType2Student.isChecked = value
                mBinding.checkBoxType1.isEnabled = !value
                mBinding.checkBoxType2Parent.isEnabled = !value
                mBinding.checkBoxType2Student.isEnabled = !value
            }
        }
        registrationData?.currentStep = 5
        //Recycler View  Adapter
        consentAdapter = ConsentAdapter(ConsentAdapterListener(this))
        mBinding.rcConsent.adapter = consentAdapter
        consentAdapter.submitList(consentViewModel.consentItems)
        //Submit Result View Model Observers
        consentViewModel.consentState.observe(viewLifecycleOwner, ConsentObserver(this))
        // Without custom next-button text, the button reads as a finish action.
        if (studentInfo?.nextButtonText == null) {
            mBinding.btnNext.text = getString(R.string.finish)
        }
        newStudentRegistrationFragment?.selectSection(4)
        val isTha = registrationData?.country == "THA"
        if (isTha) {
            // Set isClickable to false to disable the ViewConsentPDF
            mBinding.tvViewConsentPDF.isClickable = false
            // The THA branch places btnNext under the checkbox row, the other branch under
            // tvError; each branch clones the current layout and overrides only this one
            // constraint.
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.parentLayout)
            constraintSet.connect(R.id.btnNext, ConstraintSet.TOP, R.id.linearCheckbox, ConstraintSet.BOTTOM, 0)
            constraintSet.applyTo(mBinding.parentLayout)
            consentViewModel.consentTemplates = studentInfo?.consentSection?.templates
                    ?: arrayListOf()
            mBinding.consentTemplate.visibility = View.VISIBLE
            mBinding.rcConsent.visibility = View.GONE
            mBinding.linearCheckbox.visibility = View.VISIBLE
            if (consentType == "type2") {
                mBinding.checkBoxType1.visibility = View.GONE
                mBinding.checkBoxType2Parent.visibility = View.VISIBLE
                mBinding.checkBoxType2Student.visibility = View.VISIBLE
                // Type2 uses two checkboxes; the listener opens the dialog only once both are
                // ticked.
                bindCheckboxListener(mBinding.checkBoxType2Parent, consentType, "parentAccept")
                bindCheckboxListener(mBinding.checkBoxType2Student, consentType, "studentAccept")
            } else {
                mBinding.checkBoxType1.visibility = View.VISIBLE
                mBinding.checkBoxType2Parent.visibility = View.GONE
                mBinding.checkBoxType2Student.visibility = View.GONE
                bindCheckboxListener(mBinding.checkBoxType1, consentType, "type1Accept")
            }
            registrationData?.studentDetails?.consentType = consentType

            // The template must share the consent type; if none matches, the text stays null
            // through every replace.
            val consentTemplate = consentViewModel.consentTemplates.firstOrNull { it.type == consentType }
            val studentName = "${registrationData?.studentDetails?.firstName} ${registrationData?.studentDetails?.lastName}"
            val guardianDetails = registrationData?.guardians?.get(0)
            val parentName = "${guardianDetails?.firstName()} ${guardianDetails?.lastName()}"
            val centerDetails = registrationData?.centers?.get(0)
            val centerName = centerDetails?.name ?: ""
            // Placeholders are replaced one after another; a missing name part shows as the text
            // "null" because of string interpolation.
            var consentTemplateText = consentTemplate?.template?.replace(":student_name", studentName)
            consentTemplateText = consentTemplateText?.replace(":parent_name", parentName)
            consentTemplateText = consentTemplateText?.replace(":center_name", centerName)
            // Turns the literal six-character escape sequence into a real bullet character.
            consentTemplateText = consentTemplateText?.replace("\\u2022", "\u2022")
            // FROM_HTML_MODE_COMPACT needs API 24; older devices use the deprecated one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBinding.consentTemplate.text = Html.fromHtml(consentTemplateText, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                mBinding.consentTemplate.text = Html.fromHtml(consentTemplateText)
            }
        } else {
            mBinding.rcConsent.visibility = View.VISIBLE
            mBinding.linearCheckbox.visibility = View.GONE
            // Reset constraint from checkbox to error textview
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.parentLayout)
            constraintSet.connect(R.id.btnNext, ConstraintSet.TOP, R.id.tvError, ConstraintSet.BOTTOM, 0)
            constraintSet.applyTo(mBinding.parentLayout)
        }

        // The list defaults to empty when the section has no documents; the name is then empty.
        registrationData?.documentName = consentViewModel.consentDocumentList.firstOrNull()?.documentName ?: ""
    }

    /**
     * The checkbox has already toggled when this listener runs, so isChecked reflects the new
     * state. With no documents it shows a snackbar. If no document matches the type, it returns
     * silently. Otherwise it opens showConsentDialog.
     */
    fun bindCheckboxListener(checkBox: AppCompatCheckBox, consentType: String, jsonKey: String) {
        checkBox.setOnClickListener {
            if (consentViewModel.consentDocumentList.isNotEmpty()) {
                val document = consentViewModel.consentDocumentList.firstOrNull { it.type == consentType } ?: return@setOnClickListener
                // For the Type2, should call showConsent only when both check boxes are checked
                if (consentType == "type2" && (mBinding.checkBoxType2Parent.isChecked && mBinding.checkBoxType2Student.isChecked).not()) {
                    return@setOnClickListener
                }
                showConsentDialog(document, jsonKey)
                return@setOnClickListener
            } else {
                requireActivity().showDefaultSnackbar(requireContext().getString(R.string.document_not_available))
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvViewConsentPDF -> {
                // Only the first document is offered; an empty list shows the not-available
                // snackbar.
                consentViewModel.consentDocumentList.firstOrNull()?.let { showConsentPdf(it) }
                    ?: requireActivity().showDefaultSnackbar(requireContext().getString(R.string.document_not_available))
            }
            R.id.btnPrevious -> {
                findNavController().navigateUp()
            }
            R.id.btnNext -> {
                // Offline, an error is shown and the method returns, so nothing is saved.
                val canProceed = if (SystemUtil.isNetworkAvailable(requireContext())) {
                    SystemUtil.hideKeyboard(requireContext())
                    // With no consent items there is nothing to accept and the form proceeds.
                    if (consentViewModel.consentItems.isNotEmpty()) {
                        // Flag the first consent item while it is not accepted
                        val isAccepted = consentViewModel.consentItems[0].value == "yes"
                        consentViewModel.consentItems[0].checked = isAccepted.not()
                        // Redraws the whole list so the flag on the first item becomes visible.
                        consentAdapter.notifyDataSetChanged()
                        isAccepted
                    } else {
                        true
                    }
                } else {
                    consentViewModel.showError(getString(R.string.error_no_network_available))
                    return
                }
                // Progress is shown before the save; consentState, observed in onViewCreated,
                // delivers the result to ConsentObserver.
                if (canProceed) {
                    showProgress()
                    // The view model's own list is stored, so registrationData and the view model
                    // share the same item objects.
                    registrationData?.savedConsents = (consentViewModel.consentItems)
                    consentViewModel.saveRegistration(registrationData)
                }
            }
        }
    }

    /**
     * Opens the first consent document for the non-checkbox flow and records the answer on the
     * first consent item.
     */
    fun showConsentPdf(document: ConsentDocument) {
        if (SystemUtil.isNetworkAvailable(requireContext()).not()) {
            consentViewModel.showError(getString(R.string.error_no_network_available))
            return
        }
        SystemUtil.hideKeyboard(requireContext())
        // The document URL is the stored base URL, a slash, and the document path.
        val documentUrl = PreferenceHelper.getPreferences("user_db").getString("documentUrl", "") + "/" + document.path
        val isValidDocumentUrl = documentUrl.isNotEmpty()
        if (isValidDocumentUrl) {
            // The callback sets the first item to "yes" or "no" and disables the link once
            // accepted. Accepting clears the item's flag. The list is then redrawn.
            TermsDocumentsDialog(requireActivity() as BaseActivity, this@ConsentFragment, url = documentUrl, type = "consent", documentTitle = document.title
                    ?: "", dialogHost = newStudentRegistrationFragment?.getDialogHost()
                    ?: getDialogHost(), callback = { toggleButtonOn ->
                consentViewModel.consentItems[0].value = if (toggleButtonOn) "yes" else "no"
                mBinding.tvViewConsentPDF.isEnabled = toggleButtonOn.not()
                if (toggleButtonOn) {
                    consentViewModel.consentItems[0].checked = false
                }
                consentAdapter.notifyDataSetChanged()
            }).show()
        }
    }

    /**
     * Like showConsentPdf, but the callback updates the item whose type matches the document, and
     * it does not refresh the adapter, whose list is hidden in the checkbox flow.
     */
    private fun showConsentDialog(document: ConsentDocument, JsonKey: String) {
        if (SystemUtil.isNetworkAvailable(requireContext()).not()) {
            consentViewModel.showError(getString(R.string.error_no_network_available))
            return
        }
        SystemUtil.hideKeyboard(requireContext())
        val documentUrl = PreferenceHelper.getPreferences("user_db").getString("documentUrl", "") + "/" + document.path
        val isValidDocumentUrl = documentUrl.isNotEmpty()
        if (isValidDocumentUrl) {
            TermsDocumentsDialog(requireActivity() as BaseActivity, this@ConsentFragment, url = documentUrl, type = "consent", documentTitle = document.title
                    ?: "", dialogHost = newStudentRegistrationFragment?.getDialogHost()
                    ?: getDialogHost(), callback = { toggleButtonOn ->
                consentViewModel.consentItems.firstOrNull { it.type == document.type }?.value = if (toggleButtonOn) "yes" else "no"
                mBinding.tvViewConsentPDF.isEnabled = toggleButtonOn.not()
            }).show()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only this action id triggers a new save with the current registrationData; other ids are
     * ignored.
     */
    override fun onRetry(actionId: Int) {
        if (actionId == 38) {
            consentViewModel.saveRegistration(registrationData)
        }
    }
}
