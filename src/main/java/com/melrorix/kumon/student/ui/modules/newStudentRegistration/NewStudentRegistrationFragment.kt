/*
 * Runs a multi-step new student registration flow whose tabs are shown in this fragment's layout.
 * On creation it seeds the view model's registration from a JSON draft saved in preferences, a
 * RegistrationData passed in the arguments, or both. It then sets existingStudent from whether any
 * enrollment items were loaded. Once the view exists it binds the layout, sizes six tab labels,
 * wires the back button and observes the view model's live data. Each finished step merges its
 * part of the registration into the draft under "saved_enrollment" in "app_db". selectSection
 * moves a highlight image under the active tab by rewriting layout constraints.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentNewStudentRegistrationBinding
import com.kumon.mykumon.databinding.ToolbarInstructorBinding
import com.melrorix.kumon.student.utils.preference.putValue
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.common.utils.DialogCallback
import com.melrorix.kumon.student.ui.base.BaseFragment
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper

class NewStudentRegistrationFragment : BaseFragment() {

    private lateinit var mBinding: FragmentNewStudentRegistrationBinding
    private lateinit var toolbarInstructorBinding: ToolbarInstructorBinding
    /**
     * Created lazily on first use, so ViewModelProvider runs only when getNewStudentRegVM is first
     * called, and is scoped to this fragment.
     */
    private val newStudentRegVmLazy = lazy<NewStudentRegistrationViewModel> {
        ViewModelProvider(this)[NewStudentRegistrationViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restore the locally saved enrollment when requested
        val showSavedData = arguments?.getBoolean("show_saved_data", false) ?: false

        // The draft is loaded first, so a student_details argument, when present, overwrites both
        // registration and enrollmentItems and takes precedence.
        if (showSavedData) {
            // Load saved data into ViewModel
            getNewStudentRegVM().registration = loadSavedEnrollment()
            getNewStudentRegVM().enrollmentItems =
                getNewStudentRegVM().registration.items ?: arrayListOf()
        }

        // Use student data passed in the arguments
        arguments?.let { bundle ->
            bundle.getSerializable("student_details")?.let {
                // Throws ClassCastException if something other than RegistrationData is stored
                // under this key.
                val data = it as RegistrationData
                getNewStudentRegVM().registration = data
                getNewStudentRegVM().registration.address.initialCountry =
                    getNewStudentRegVM().registration.address.country
                getNewStudentRegVM().enrollmentItems =
                    data.registeredItems ?: arrayListOf()
            }
        }

        // Becomes 1 when either source supplied enrollment items, else 0; with neither argument,
        // enrollmentItems keeps the view model's own value.
        getNewStudentRegVM().registration.existingStudent =
            if (getNewStudentRegVM().enrollmentItems.isEmpty()) 0 else 1
    }

    override fun getBindingVariable() = 38

    override fun getLayoutId() = R.layout.fragment_new_student_registration

    override fun getViewModel(): BaseViewModel {
        return getNewStudentRegVM()
    }

    override fun onRetry(id: Int) {
        // Only this id reruns onNextClicked; retries for any other id do nothing.
        if (id == 37) {
            getNewStudentRegVM().onNextClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        getBaseActivity().toolbar?.visibility = View.GONE

        // An empty enrollment list means a new student; otherwise the screen is titled as a centre
        // request.
        val baseTitle = if (getNewStudentRegVM().enrollmentItems.isEmpty()) {
            getString(R.string.new_student)
        } else {
            getString(R.string.request_centre)
        }

        // The registration's own country name wins; the stored country_name preference is used
        // only when it is null.
        val countryName = getNewStudentRegVM().registration.countryName ?: PreferenceHelper.getPreferences(
            "app_db"
        )
            .getString("country_name", "")
        // Matching ignores case; the beta suffix is appended only when betaAccess is 1, and no
        // match leaves the base title.
        val title = AppSession.countries.find {
            it.name.equals(countryName, true)
        }?.let {
            if (it.betaAccess == 1) "$baseTitle${getString(R.string.beta)}" else baseTitle
        } ?: baseTitle
        setupToolbar(
            toolbarInstructorBinding,
            title, true, null, null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentNewStudentRegistrationBinding
        // Must follow the mBinding assignment because setTabWidths reads it; for example, a 1080
        // px wide display gives each of the six labels 180 px.
        setTabWidths(6)

        toolbarInstructorBinding = mBinding.toolbarInstructor
        toolbarInstructorBinding.imvBack.setOnClickListener {
            // After the first step, leaving requires confirmation and goes to accountListing; at
            // step 0, back behaves normally.
            if (getNewStudentRegVM().step > 0) {
                DialogUtils.showDialog(requireActivity(),
                    title = "", subTitle = "",
                    message = getString(R.string.confirm_exit_registration),
                    isCancelable = true, isActionable = true, listener = object :
                        DialogCallback {
                        override fun onPositiveButtonClick() {
                            navigateTo(R.id.accountListing, R.id.accountListing, true)
                        }
                    }, positiveButtonText = getString(R.string.title_yes), negativeButtonText = getString(R.string.title_no)
                )
            } else {
                requireActivity().onBackPressed()
            }
        }
        // Tied to viewLifecycleOwner, so the observers are removed when the view is destroyed
        // rather than when the fragment is.
        getNewStudentRegVM().liveData.observe(viewLifecycleOwner, NewStudentObserver(this))
        // A missing argument becomes an empty string instead of null.
        getNewStudentRegVM().qrCodeData = arguments?.getString("qr_code_data", "") ?: ""
        getNewStudentRegVM().currentCountry =
            arguments?.getString("current_country", "") ?: ""
        getNewStudentRegVM().progressLiveData.observe(
            viewLifecycleOwner,
            NewStudentProgressObserver(this)
        )
    }

    fun openStudentDetails() {
        // Copies the centre from the latest live data value, which is null if nothing has been
        // posted yet, before passing the registration on.
        getNewStudentRegVM().registration.centre = getNewStudentRegVM().liveData.value?.centre
        val args = bundleOf(
            "student_details" to getNewStudentRegVM().registration,
            "show_submit_button" to true
        )
        navigateTo(R.id.studentDetailFragment, args)
    }

    fun saveEnrollmentStep(step: Int) {
        // Read-modify-write: the whole draft is reloaded so that fields saved by earlier steps
        // survive, and only the fields for this step are overwritten.
        val currentData = loadSavedEnrollment()
        // Step 2 stores personal details and items, 3 the address, 4 guardians, 5 consents and 6
        // the survey; any other value rewrites the draft unchanged.
        when (step) {
            2 -> {
                currentData.studentName = getNewStudentRegVM().registration.studentName
                currentData.dateOfBirth = getNewStudentRegVM().registration.dateOfBirth
                currentData.schoolName = getNewStudentRegVM().registration.schoolName
                currentData.countryName = getNewStudentRegVM().registration.countryName
                currentData.registeredItems = getNewStudentRegVM().registration.registeredItems
                currentData.items = getNewStudentRegVM().enrollmentItems
                currentData.grade = getNewStudentRegVM().registration.grade
                currentData.gender = getNewStudentRegVM().registration.gender
            }
            3 -> {
                currentData.address = getNewStudentRegVM().registration.address
            }
            4 -> {
                currentData.guardians = getNewStudentRegVM().registration.guardians
            }
            5 -> {
                currentData.savedConsents = getNewStudentRegVM().registration.savedConsents
            }
            6 -> {
                currentData.survey = getNewStudentRegVM().registration.survey
                // Survey answers come from the live data's surveyQuestions, or an empty list when
                // there is none.
                currentData.surveyAnswers = getNewStudentRegVM().liveData.value?.surveyQuestions ?: arrayListOf()
            }
        }
        PreferenceHelper.getPreferences(
            "app_db"
        ).putValue("saved_enrollment", Gson().toJson(currentData))
    }

    fun selectSection(step: Int) {
        getNewStudentRegVM().step = step
        // 0 is ConstraintSet.PARENT_ID, so the highlight is first anchored to the parent; a step
        // outside 0 to 5 leaves it there.
        moveHighlight(0)
        when (step) {
            0 -> moveHighlight(R.id.ivCenter)
            1 -> moveHighlight(R.id.ivPersonal)
            2 -> moveHighlight(R.id.ivAddress)
            3 -> moveHighlight(R.id.ivGuardian)
            4 -> moveHighlight(R.id.ivConsent)
            5 -> moveHighlight(R.id.ivSurvey)
        }
    }

    fun updateProgress(nextStep: Int) {
        // Progress only ever rises: with progress at 3, updateProgress(2) leaves it at 3.
        if (getNewStudentRegVM().progress.get() < nextStep) {
            getNewStudentRegVM().progress.set(nextStep)
        }
    }

    /* Set width of layout for student registration tabs*/
    fun setTabWidths(factor: Int) {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Integer division drops the remainder, so the labels may fall a few pixels short of the
        // full width.
        val deviceWidth: Int = displayMetrics.widthPixels / factor
        mBinding.tvCenter.setWidth(deviceWidth)
        mBinding.tvPersonal.setWidth(deviceWidth)
        mBinding.tvAddress.setWidth(deviceWidth)
        mBinding.tvGuardian.setWidth(deviceWidth)
        mBinding.tvSurvey.setWidth(deviceWidth)
        mBinding.tvConsent.setWidth(deviceWidth)
    }


    fun moveHighlight(id: Int) {
        val constraintSet = ConstraintSet()
        // Starts from the current constraints so that only the highlight's horizontal anchors
        // change.
        constraintSet.clone(mBinding.layoutTabs)
        constraintSet.clear(R.id.ivCenterHighLighted, ConstraintSet.START)
        constraintSet.clear(
            R.id.ivCenterHighLighted,
            ConstraintSet.END
        )

        // Pinning both the start and end edges to the target's matching edges centres the
        // highlight horizontally on the target.
        constraintSet.connect(R.id.ivCenterHighLighted, ConstraintSet.END, id, ConstraintSet.END)
        constraintSet.connect(
            R.id.ivCenterHighLighted,
            ConstraintSet.START,
            id,
            ConstraintSet.START
        )
        // None of the edits take effect until they are applied here.
        constraintSet.applyTo(mBinding.layoutTabs)
    }

    /**
     * With no saved draft, the current registration is serialised as the default, so the result is
     * a copy of it; a null from fromJson yields a fresh RegistrationData.
     */
    fun loadSavedEnrollment(): RegistrationData = Gson().fromJson(
        PreferenceHelper.getPreferences(
            "app_db"
        )
            .getString(
                "saved_enrollment",
                Gson().toJson(getNewStudentRegVM().registration)
            ),
        RegistrationData::class.java
    ) ?: RegistrationData()

    /**
     * Every view model access in this fragment goes through this method, so the first call creates
     * the view model.
     */
    fun getNewStudentRegVM(): NewStudentRegistrationViewModel {
        return newStudentRegVmLazy.value
    }

}
