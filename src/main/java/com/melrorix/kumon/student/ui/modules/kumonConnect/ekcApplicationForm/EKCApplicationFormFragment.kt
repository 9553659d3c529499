/*
 * Shows a student's application form, lets the user accept terms from a linked document and submit
 * when online. onCreate seeds the view model's form LiveData from the serialized "student_details"
 * argument. onViewCreated binds the layout, requests the form using the "student_id" and
 * "center_kidzdb_id" arguments, and attaches observers for submit results, messages and the form
 * itself. Both the submit button and openTermsDocuments check connectivity first and report the
 * no-network error through the view model. openTermsDocuments builds the document URL from a
 * stored base URL plus the form's documentPath, and unchecks the terms box when no path exists.
 */
package com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentEkcApplicationformBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.melrorix.kumon.data.model.ApplicationFormResponse
import com.melrorix.kumon.data.model.StudentApplicationFormRequest
import com.melrorix.kumon.student.ui.base.BaseActivity
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.documents.dialog.TermsDocumentsDialog
import com.melrorix.kumon.student.utils.preference.PreferenceHelper

class EKCApplicationFormFragment : BaseFragment(), View.OnClickListener {

    /**
     * Created lazily and scoped to this fragment, so onCreate's first access creates it and later
     * accesses reuse the same instance.
     */
    private val ekcFormVm by lazy { ViewModelProvider(this).get(EKCApplicationFormViewModel::class.java) }
    override fun getBindingVariable(): Int
        = 18
    override fun getLayoutId(): Int
        = R.layout.fragment_ekc_applicationform
    override fun getViewModel(): BaseViewModel
        = ekcFormVm
    /**
     * Assigned in onViewCreated; onStart and the companion functions read these, so they must not
     * run before the view exists.
     */
    private lateinit var mBinding: FragmentEkcApplicationformBinding
    private lateinit var toolbarInstructorBinding: ToolbarInstructorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast stores null instead of throwing when the argument is missing or of another
        // type.
        ekcFormVm.studentApplicationForm.value =
            (arguments?.getSerializable("student_details") as? ApplicationFormResponse)
    }

    override fun onStart() {
        super.onStart()
        val bottomNavBar = getBaseActivity().navigationBar
        // The safe call skips hiding when the activity has no navigation bar.
        bottomNavBar?.visibility = View.GONE
        setupToolbar(
            toolbarInstructorBinding,
            getString(R.string.kumon_connect_e_application_form),
            true,
            null,
            null
        )
    }

    /**
     * Retry requests are ignored on this screen.
     */
    override fun onRetry(requestCode: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentEkcApplicationformBinding
        mBinding.clickListener = this
        toolbarInstructorBinding = mBinding.toolbarInstructor
        toolbarInstructorBinding.imvBack.setOnClickListener {
            // The back icon defers to the activity's own back handling.
            requireActivity().onBackPressed()
        }
        // Missing arguments become empty strings, so the fetch below is still sent, with empty
        // ids.
        val studentId = arguments?.getString("student_id", "") ?: ""
        val centerID = arguments?.getString("center_kidzdb_id", "") ?: ""
        ekcFormVm.centerKidzdbId = centerID
        ekcFormVm.fetchStudentApplicationForm(StudentApplicationFormRequest(studentId, ekcFormVm.centerKidzdbId))
        // Observers are bound to viewLifecycleOwner so they detach when the view is destroyed and
        // are not stacked on recreation.
        ekcFormVm.submitResult.observe(viewLifecycleOwner, SubmitResultObserver(this))
        ekcFormVm.message.observe(viewLifecycleOwner, MessageObserver(this))
        ekcFormVm.studentApplicationForm.observe(viewLifecycleOwner, ApplicationFormObserver(this))

        val termsMsg = requireContext().getString(R.string.terms_condition_msg_form)
        val termsLink = requireContext().getString(R.string.terms_condition_text)
        val spannable = SpannableString("$termsMsg $termsLink")
        val termsSpan = TermsConditionSpan(this)
        // Only the terms text after the message is clickable
        spannable.setSpan(
            termsSpan,
            termsMsg.length + 1,
            "$termsMsg $termsLink".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvTermsConditionLink.text = spannable
        // LinkMovementMethod is required for the span to receive taps; the transparent highlight
        // hides the pressed tint.
        mBinding.tvTermsConditionLink.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvTermsConditionLink.highlightColor = Color.TRANSPARENT

        mBinding.checkTerms.setOnCheckedChangeListener(TermsCheckedListener(this))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnSubmit -> {
                // Block repeated taps for a second
                mBinding.btnSubmit.isEnabled = false
                // The Handler uses the calling thread's looper, here the main thread, and
                // re-enables the button after 1000 ms.
                Handler().postDelayed({
                    mBinding.btnSubmit.isEnabled = true
                }, 1000)
                val connectivityManager =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // activeNetworkInfo is null with no default network; comparing to true treats that
                // as offline.
                if (networkInfo?.isConnectedOrConnecting == true) {
                    // Hides the soft keyboard using the window token of whichever view currently
                    // has focus; with no focused view the token is null.
                    val hostActivity =
                        requireContext() as Activity
                    (hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        hostActivity.currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    performSubmit()

                } else {
                    // Offline taps only show the error; no submission is attempted.
                    ekcFormVm.showError(getString(R.string.error_no_network_available))
                }
            }
        }
    }

    companion object {
        /**
         * The parameter named context is the fragment itself, giving access to its view model and
         * binding.
         */
        fun openTermsDocuments(context: EKCApplicationFormFragment) {
            val connectivityManager =
                context.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isConnectedOrConnecting == true) {
                val hostActivity =
                    context.requireContext() as Activity
                (hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    hostActivity.currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                // The path comes from the form currently held in the view model, so it is null
                // until a form has been loaded.
                val documentPath = context.ekcFormVm.studentApplicationForm.value?.details?.documentPath
                if (!documentPath.isNullOrEmpty()) {
                    // The base URL comes from the "user_db" preferences under "documentUrl",
                    // defaulting to empty; base "base" and path "t.pdf" give "base/t.pdf".
                    val docUrl = PreferenceHelper.getPreferences("user_db").getString("documentUrl", "")!! +
                            "/" + context.ekcFormVm.studentApplicationForm.value?.details?.documentPath
                    if (docUrl.isNotEmpty()) {
                        val activity = context.requireActivity() as BaseActivity
                        // A missing title becomes an empty string for the dialog.
                        val docName = context.ekcFormVm.studentApplicationForm.value?.details?.documentTitle ?: ""
                        val dialogHost = context.getDialogHost()
                        // The dialog gets both the hosting activity and the fragment, plus a
                        // callback built around the fragment.
                        TermsDocumentsDialog(
                            activity,
                            context,
                            url = docUrl,
                            type = "ekc_terms_docs_listing",
                            documentTitle = docName,
                            dialogHost = dialogHost,
                            callback = TermsDocumentCallback(context)
                        ).show()
                    } else {
                        Snackbar.make(
                            context.requireActivity()
                                .findViewById(android.R.id.content),
                            context.requireContext()
                                .getString(R.string.document_not_available),
                            Snackbar.LENGTH_SHORT
                        )
                            .show()
                        context.mBinding.checkTerms.isChecked = false
                    }
                }
                else {
                    Snackbar.make(
                        context.requireActivity()
                            .findViewById(android.R.id.content),
                        context.requireContext()
                            .getString(R.string.document_not_available),
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                    // Unchecking the box keeps the terms from staying accepted when there is no
                    // document to read.
                    context.mBinding.checkTerms.isChecked = false
                }
            } else {
                // Offline, the checkbox is left unchanged and only the error is shown.
                context.ekcFormVm.showError(context.getString(R.string.error_no_network_available))
            }
        }

        fun buildDocumentUrl(
            fragment: EKCApplicationFormFragment,
            path: String?,
            first: String?,
            second: String?,
            third: String?
        ): String {
            // The path passes through encodeValue and null parts are replaced with empty strings
            // before the fragment's buildUrl combines them.
            return fragment.buildUrl(
                fragment.encodeValue(path),
                first ?: "",
                second ?: "",
                third ?: ""
            )
        }
    }
}
