/*
 * Runs a new-student registration screen where the user enters names and an instructor, scans a QR
 * code that is matched against the view model's QR entries, and accepts terms. onCreate asks the
 * view model to load data once per fragment instance. onViewCreated wires the binding, the two
 * observers, the listener classes and the input filters, and onResume swaps the activity toolbar
 * for the fragment's own. Scanned results go from onActivityResult to handleQrCodeData, which
 * writes a match into the view model's selectedQrEntry and qrCodeValue. showTermsDialog checks
 * connectivity and the terms path, then opens TermsDocumentsDialog or unticks the terms box.
 * onRetry replays fetchQrCodes or createNewStudent by request code.
 */
package com.melrorix.kumon.student.ui.modules.newaustraliaregistration

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.integration.android.IntentIntegrator
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentAusRegistrationBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.melrorix.kumon.common.qrcode.QrCodeEntry
import com.melrorix.kumon.common.utils.DocumentUrlBuilder
import com.melrorix.kumon.common.utils.NoSpaceInputFilter
import com.melrorix.kumon.common.utils.constants.DocumentSettings
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.ui.base.BaseActivity
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.documents.dialog.TermsDocumentsDialog
import java.util.Calendar

class RegisterAusFragment : BaseFragment() {

    private var calendar = Calendar.getInstance()
    /**
     * Created lazily and scoped to this fragment, so mViewModel and getViewModel share one
     * instance.
     */
    private val mViewModelDelegate = lazy { ViewModelProvider(this).get(RegisterAusViewModel::class.java) }
    override fun getViewModel(): BaseViewModel
        = mViewModel
    val mViewModel: RegisterAusViewModel by mViewModelDelegate
    lateinit var mBinding: FragmentAusRegistrationBinding
    lateinit var toolbarInstructorBinding: ToolbarInstructorBinding
    override fun getBindingVariable(): Int {
        return 37
    }
    var termsAccepted = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_aus_registration
    }

    /**
     * Request codes 7 and 9 replay fetchQrCodes and createNewStudent; other codes are ignored.
     */
    override fun onRetry(requestCode: Int) {
        when (requestCode) {
            7 -> {
                mViewModel.fetchQrCodes()
            }
            9 -> {
                mViewModel.createNewStudent()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so a recreated view does not trigger
        // another load.
        mViewModel.loadData()
    }


    override fun onResume() {
        super.onResume()
        // The activity toolbar is hidden on every resume because this screen shows its own; this
        // relies on onViewCreated having set toolbarInstructorBinding first.
        getBaseActivity().toolbar?.visibility = View.GONE
        setupToolbar(
            toolbarInstructorBinding,
            getString(R.string.new_student_registration),
            true, null,
            null
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentAusRegistrationBinding
        toolbarInstructorBinding = mBinding.toolbarInstructor
        with(toolbarInstructorBinding) {
            imvBack.setOnClickListener { requireActivity().onBackPressed() }
        }

        // Both streams are tied to the view lifecycle: actionEvent goes to ViewModelObserver and
        // uiEvent to ToastObserver.
        mViewModel.actionEvent.observe(viewLifecycleOwner, ViewModelObserver(this))
        mViewModel.uiEvent.observe(viewLifecycleOwner, ToastObserver(this))

        mBinding.checkTerms.setOnCheckedChangeListener(TermsCheckListener(this))

        mBinding.etFName.addTextChangedListener(FirstNameWatcher(this))
        mBinding.etLName.addTextChangedListener(LastNameWatcher(this))

        val termsMsg = requireContext().getString(R.string.terms_condition_msg)
        val termsText = requireContext().getString(R.string.terms_condition_text)
        val termsLink = SpannableString("$termsMsg $termsText")
        val clickableSpan = TermsSpanClickListener(this)
        // The span starts at termsMsg.length + 1, past the joining space, so only the terms text
        // is clickable. For example, a 14-character message and "Terms" give a span from 15 to 20.
        termsLink.setSpan(
            clickableSpan, termsMsg.length + 1,
            ("$termsMsg $termsText").length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvTermsConditionLink.text = termsLink
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight hides the tap colour.
        mBinding.tvTermsConditionLink.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvTermsConditionLink.highlightColor = Color.TRANSPARENT

        mBinding.etLName.setOnEditorActionListener(InstructorEditorActionListener(this))

        // Assigning filters replaces any filters already on these fields, leaving
        // NoSpaceInputFilter as the only one.
        mBinding.etInstructorName.filters = arrayOf<InputFilter>(NoSpaceInputFilter)
        mBinding.etLName.filters = arrayOf<InputFilter>(NoSpaceInputFilter)
        mBinding.etFName.filters = arrayOf<InputFilter>(NoSpaceInputFilter)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for request codes that are not the scanner's, so other
        // results fall through. With no ':' in the content, indexOf gives -1 and the whole string
        // is used.
        val result =
            IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        // The QR code is the part after the first ':' of the scanned content.
        result?.contents?.let { contents ->
            handleQrCodeData(contents.substring(contents.indexOf(":") + 1))
        }
    }

    fun handleQrCodeData(qrCode: String) {

        // Flattens the entries of every group; a null group list or null entries add nothing.
        val groupList = ArrayList<QrCodeEntry>()
        mViewModel.qrCodeGroups?.forEach { qrGrp ->
            qrGrp.entries()?.let { entries ->
                groupList.addAll(entries)
            }
        }

        // Needs an exact code match; if a code appears in more than one group, the entry from the
        // earlier group wins.
        val matchedEntry = groupList.firstOrNull { it.code() == qrCode }

        if (matchedEntry != null) {

            // On a match, the selected entry and its code are stored and the QR message is
            // cleared.
            mViewModel.selectedQrEntry.setValue(matchedEntry)
            mViewModel.qrCodeMessage.set("")
            mViewModel.qrCodeValue.set(matchedEntry.code())
        } else {
            // With no match, only a toast is shown, 100 px above the bottom, and the view model
            // state is left unchanged.
            val toast = Toast.makeText(
                requireContext(),
                getString(R.string.invalid_qr_code),
                Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.BOTTOM, 0, 100)
            toast.show()
        }
    }

    /**
     * All work goes through the baseFragment argument rather than this, including its view model
     * and binding.
     */
    fun showTermsDialog(baseFragment: RegisterAusFragment) {
        val cm = baseFragment.requireContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNet = cm.activeNetworkInfo
        if (activeNet?.isConnectedOrConnecting == true) {
            (baseFragment.requireContext() as Activity).let {
                val inputMethodManager =
                    it.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    it.currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            // The terms path only gates the dialog; the URL is built from the document type id,
            // the session documents and the stored "documentUrl" preference, which defaults to "".
            val termPath =
                baseFragment.mViewModel.termsPath.value
            termPath?.takeIf { it.isNotEmpty() }?.let {
                val documentUrl =
                    DocumentUrlBuilder.buildDocumentUrl(
                        DocumentSettings.documentTypeId,
                        AppSession.documents,
                        PreferenceHelper.getPreferences("user_db")
                            .getString("documentUrl", "")!!
                    )
                // An empty built URL is handled the same way as a missing terms path: a snackbar,
                // and the terms box is unticked.
                if (documentUrl.isNotEmpty()) {

                    // TermsDialogCallback receives the dialog's outcome for this fragment.
                    TermsDocumentsDialog(
                        baseFragment.requireActivity() as BaseActivity,
                        baseFragment,
                        url = documentUrl,
                        type = "terms",
                        dialogHost = baseFragment.getDialogHost(),
                        callback = TermsDialogCallback(baseFragment)
                    ).show()
                } else {
                    Snackbar.make(
                        baseFragment.requireActivity().findViewById(android.R.id.content),
                        baseFragment.requireContext().getString(R.string.document_not_available),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    // Unticking keeps the terms box from staying checked when no document could be
                    // shown.
                    baseFragment.mBinding.checkTerms.isChecked = false
                }
            } ?: run {
                Snackbar.make(
                    baseFragment.requireActivity().findViewById(android.R.id.content),
                    baseFragment.requireContext().getString(R.string.document_not_available),
                    Snackbar.LENGTH_SHORT
                ).show()
                baseFragment.mBinding.checkTerms.isChecked = false
            }
        } else {
            // Without a network, only the error is shown and the checkbox is left as it is.
            baseFragment.mViewModel.showError(baseFragment.getString(R.string.error_no_network_available))
        }
    }


}
