/*
 * Shows the summary of one student registration passed in through the fragment arguments, and lets
 * the user cancel it or submit it. onCreate stores the registration in a fragment-scoped
 * StudentDetailViewModel. onViewCreated reads it back to build the display name, to reorder the
 * address and personal rows by their configured positions, and to fill the guardian, consent and
 * survey lists. Section headers toggle expand flags held in the view model. Submission goes
 * through the view model after a connectivity check, with navigateToAction observed for its
 * results.
 */
package com.melrorix.kumon.student.ui.modules.studentDetail

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentStudentSummaryBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.melrorix.kumon.common.adapter.StudentConsentDetailAdapter
import com.melrorix.kumon.common.adapter.StudentDetailGuardianAdapter
import com.melrorix.kumon.common.adapter.StudentSurveyDetailAdapter
import com.melrorix.kumon.common.model.GuardianFieldConfig
import com.melrorix.kumon.common.model.PersonalFieldConfig
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.common.model.SurveyAnswerSubmission
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel

class StudentSummaryFragment : BaseFragment(), View.OnClickListener {

    /**
     * Created in onViewCreated, so accessing any of the three adapters before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registeredGuardianAdapter: StudentDetailGuardianAdapter
    lateinit var consentDetailsAdapter: StudentConsentDetailAdapter
    lateinit var surveyDetailAdapter: StudentSurveyDetailAdapter

    /**
     * Scoped to this fragment by ViewModelProvider(this) rather than to the activity, and created
     * on first access.
     */
    val studentDetailVM: StudentDetailViewModel by lazy {
        ViewModelProvider(this).get(StudentDetailViewModel::class.java)
    }

    /**
     * Both bindings are assigned in onViewCreated, which the lifecycle runs before onResume uses
     * toolbarInstructorBinding.
     */
    lateinit var mBinding: FragmentStudentSummaryBinding
    lateinit var toolbarInstructorBinding: ToolbarInstructorBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast yields null when the argument is missing or is not a RegistrationData.
        // This must run before onViewCreated, which reads the value back and requires it to be
        // non-null.
        studentDetailVM.registration.value =
            arguments?.getSerializable("student_details") as? RegistrationData
    }

    override fun getViewModel(): BaseViewModel = studentDetailVM

    override fun onRetry(eventType: Int) {
        // Only event type 38 is retried, by resubmitting whatever registration the view model
        // currently holds.
        if (eventType == 38) {
            studentDetailVM.submitRegistration(studentDetailVM.registration.value)
        }
    }

    override fun getBindingVariable(): Int {
        return 50
    }

    override fun onResume() {
        super.onResume()
        // The activity toolbar is hidden on every resume because the layout carries its own
        // toolbar binding, which setupToolbar fills with the student details title.
        getBaseActivity().toolbar?.visibility = View.GONE
        setupToolbar(toolbarInstructorBinding, getString(R.string.student_details), true, null, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_student_summary
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentStudentSummaryBinding
        mBinding.clickListener = this
        toolbarInstructorBinding = mBinding.toolbarInstructor
        toolbarInstructorBinding.imvBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Precondition: the registration, its title and its student details must be non-null,
        // because the !! operators throw otherwise. The name order for the title comes from
        // getNameOrderData.
        val nameOrderData = getNameOrderData(studentDetailVM.registration.value?.title!!)
        val student = studentDetailVM.registration.value?.studentDetails!!

        // Display name is built in the configured order of first, last and additional name
        var studentName: String?
        if (!student.additionalName.isNullOrEmpty()) {
            // Example with first Ana, last Ruiz and additional Lee: first at order 1 and last at
            // order 2 gives Ana Ruiz Lee, while first at order 1 with last elsewhere gives Ana Lee
            // Ruiz. A null last name is skipped by its let block.
            if (nameOrderData.firstName.order == 1) {
                if (nameOrderData.lastName.order == 2) {
                    studentName = student.firstName
                    student.lastName?.let { studentName = "$studentName $it" }
                    studentName = "$studentName ${student.additionalName}"
                } else {
                    studentName = "${student.firstName} ${student.additionalName}"
                    student.lastName?.let { studentName = "$studentName $it" }
                }
            } else if (nameOrderData.lastName.order == 1) {
                // With last at order 1 and first at order 2 the same names give Ruiz Ana Lee,
                // otherwise Ruiz Lee Ana.
                if (nameOrderData.firstName.order == 2) {
                    studentName = student.lastName
                    student.firstName?.let { studentName = "$studentName $it" }
                    studentName = "$studentName ${student.additionalName}"
                } else {
                    studentName = "${student.lastName} ${student.additionalName}"
                    student.firstName?.let { studentName = "$studentName $it" }
                }
            } else {
                // Neither first nor last name is at order 1, so the additional name leads: Lee Ana
                // Ruiz when first is at order 2, otherwise Lee Ruiz Ana.
                if (nameOrderData.firstName.order == 2) {
                    studentName = student.additionalName
                    student.firstName?.let { studentName = "$studentName $it" }
                    student.lastName?.let { studentName = "$studentName $it" }
                } else {
                    studentName = student.additionalName
                    student.lastName?.let { studentName = "$studentName $it" }
                    student.firstName?.let { studentName = "$studentName $it" }
                }
            }
        } else {
            // Without an additional name only firstName.order decides: order 1 gives Ana Ruiz, and
            // any other value gives Ruiz Ana.
            if (nameOrderData.firstName.order == 1) {
                studentName = student.firstName
                student.lastName?.let { studentName = "$studentName $it" }
            } else {
                studentName = student.lastName
                student.firstName?.let { studentName = "$studentName $it" }
            }
        }

        mBinding.tvStudentName.text = studentName!!

        val addressBinding = mBinding.llAddressDetail
        val llCountryName = addressBinding.llCountryName
        val llZipCode = addressBinding.llZipCode
        val llState = addressBinding.llState
        val llCity = addressBinding.llCity
        val llAddress1 = addressBinding.lladdress1
        val llAddress2 = addressBinding.llAddress2
        val llAddress3 = addressBinding.llAddress3

        // Any field's position may be null, and then reorderView leaves that row where the layout
        // put it.
        val registrationInfo = studentDetailVM.registration.value?.fieldSettings?.addressFields

        // The country row is moved only when the registration has a country, while the other
        // address rows are moved regardless.
        if (studentDetailVM.registration.value?.address?.country != null) {
            reorderView(addressBinding.llFields, llCountryName, registrationInfo?.country?.position)
        }
        // The moves run one after another, and each insert shifts the rows after its index, so the
        // final order depends on this call order as well as on the positions. Example: placing zip
        // at 1 and then state at 1 leaves state first and zip second.
        reorderView(addressBinding.llFields, llZipCode, registrationInfo?.zipCode?.position)
        reorderView(addressBinding.llFields, llState, registrationInfo?.state?.position)
        reorderView(addressBinding.llFields, llCity, registrationInfo?.city?.position)
        reorderView(addressBinding.llFields, llAddress1, registrationInfo?.address1?.position)
        reorderView(addressBinding.llFields, llAddress2, registrationInfo?.address2?.position)
        reorderView(addressBinding.llFields, llAddress3, registrationInfo?.address3?.position)

        val personalBinding = mBinding.llPersonalDetail
        val llStudentName = personalBinding.llStudentName
        val llStudentLastName = personalBinding.llStudentLastName
        val llAdditionalName = personalBinding.llAddtionalName
        val llDob = personalBinding.llDOB
        val llGender = personalBinding.llGender
        val llSchoolName = personalBinding.llSchoolName
        val llGradeLevel = personalBinding.llGradeLevel
        val llStudentAdvancedMonth = personalBinding.llStudentAvancedMonth
        val llStudentGrade = personalBinding.llStudentGrade

        // The personal rows follow the same rule as the address rows: each of the nine rows moves
        // only when its configured position is non-null.
        val personalConfig: PersonalFieldConfig? = studentDetailVM.registration.value?.fieldSettings?.personalFields

        reorderView(personalBinding.llFields, llStudentName, personalConfig?.firstName?.position)
        reorderView(personalBinding.llFields, llStudentLastName, personalConfig?.lastName?.position)
        reorderView(personalBinding.llFields, llAdditionalName, personalConfig?.additionalName?.position)
        reorderView(personalBinding.llFields, llDob, personalConfig?.dateOfBirth?.position)
        reorderView(personalBinding.llFields, llGender, personalConfig?.gender?.position)
        reorderView(personalBinding.llFields, llSchoolName, personalConfig?.schoolName?.position)
        reorderView(personalBinding.llFields, llGradeLevel, personalConfig?.gradeLevel?.position)
        reorderView(personalBinding.llFields, llStudentAdvancedMonth, personalConfig?.advancedMonth?.position)
        reorderView(personalBinding.llFields, llStudentGrade, personalConfig?.grade?.position)

        // The submit area is shown only when the caller passed show_submit_button as true, and a
        // missing argument hides it.
        mBinding.llSubmit.visibility = if (arguments?.getBoolean("show_submit_button") == true) View.VISIBLE else View.GONE

        // Guardian rows are rendered with the registration's guardian field settings, which must
        // be non-null here.
        val guardianConfig: GuardianFieldConfig = studentDetailVM.registration.value?.fieldSettings?.guardianFields!!
        registeredGuardianAdapter = StudentDetailGuardianAdapter(guardianConfig)
        registeredGuardianAdapter.submitList(studentDetailVM.registration.value?.guardians)
        mBinding.rcGuardianDetails.adapter = registeredGuardianAdapter

        consentDetailsAdapter = StudentConsentDetailAdapter()
        consentDetailsAdapter.submitList(studentDetailVM.registration.value?.savedConsents)
        mBinding.rcConsentDetails.adapter = consentDetailsAdapter

        surveyDetailAdapter = StudentSurveyDetailAdapter()
        val answerSubmissionList: MutableList<SurveyAnswerSubmission> = ArrayList()
        // Each question is stamped with its section id before flattening, so the single list keeps
        // section order and every answer still carries its section. Sections whose questions() is
        // null add nothing.
        studentDetailVM.registration.value?.surveySections?.forEach {
            it.questions()?.forEach { answer ->
                answer.sectionId = it.id()
            }
            answerSubmissionList.addAll(it.questions() ?: emptyList())
        }

        surveyDetailAdapter.submitList(answerSubmissionList)
        mBinding.rcSurveyDetails.adapter = surveyDetailAdapter

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // even if the fragment and its view model remain.
        studentDetailVM.navigateToAction.observe(viewLifecycleOwner, StudentDetailObserver(this))
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Each header flips one boolean expand flag held in the view model, so the expanded
            // state lives there rather than in the fragment.
            R.id.tvPersonalDetail -> {
                studentDetailVM.expandPersonalDetail.set(!studentDetailVM.expandPersonalDetail.get())
            }
            R.id.tvCentreDetail -> {
                studentDetailVM.expandCentreDetail.set(!studentDetailVM.expandCentreDetail.get())
            }
            R.id.tvGuardianDetail -> {
                studentDetailVM.expandRegisteredGuardianDetail.set(
                    !studentDetailVM.expandRegisteredGuardianDetail.get())
            }
            R.id.tvAddressDetail -> {
                studentDetailVM.expandAddressDetail.set(!studentDetailVM.expandAddressDetail.get())
            }
            R.id.tvConsentDetail -> {
                studentDetailVM.expandRegistrationConsentDetail.set(
                    !studentDetailVM.expandRegistrationConsentDetail.get())
            }
            R.id.tvSurveyDetail -> {
                studentDetailVM.expandRegistrationSurveyDetail.set(
                    !studentDetailVM.expandRegistrationSurveyDetail.get())
            }

            R.id.btnCancel -> {
                // Asks for confirmation before cancelling, and the user's choice is handled by a
                // StudentDetailDialogListener that receives this fragment.
                DialogUtils.showDialog(
                    requireActivity(),
                    "",
                    "",
                    getString(R.string.confirm_cancel_registration),
                    false,
                    true,
                    StudentDetailDialogListener(this@StudentSummaryFragment),
                    positiveButtonText = getString(R.string.title_yes)
                )
            }
            R.id.btnSubmit -> {
                mBinding.btnSubmit.isEnabled  = false
                // Re-enable after a short delay to prevent double submission
                Handler().postDelayed({ mBinding.btnSubmit.isEnabled = true }, 1000)
                val connMgr =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connMgr.activeNetworkInfo

                // Without an active or connecting network nothing is submitted and an error is
                // shown through the view model. The button still re-enables after the delay.
                if (networkInfo?.isConnectedOrConnecting == true) {
                    val activity = requireContext() as Activity
                    val imm = activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden before the progress indicator appears. If nothing has
                    // focus, the window token passed is null.
                    imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    showProgress()
                    val registration = studentDetailVM.registration.value
                    // Status 7 is set on the same registration object the view model holds, before
                    // submission. When the registration is null, the safe call skips this and null
                    // is still passed to submitRegistration.
                    registration?.status = 7
                    studentDetailVM.submitRegistration(registration)
                } else {
                    studentDetailVM.showError(getString(R.string.error_no_network_available))
                }
            }
        }
    }

    // Moves the view to the configured 1-based position inside the container
    fun reorderView(viewContainer: LinearLayout, view: View, position: Int?) {
        // A null position leaves the view in place. Position 1 maps to index 0. After the removal
        // the container has one child fewer, so a position may go up to its original child count.
        if (position != null) {
            viewContainer.removeView(view)
            viewContainer.addView(view, position - 1)
        }
    }

}
