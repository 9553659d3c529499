/*
 * Runs the personal-details step of new student registration. onCreate loads the form config and
 * any saved student details into the view model, and sets the calendar that the date picker opens
 * on. onViewCreated reads that config to set input filters and reorder fields, so it depends on
 * onCreate running first. onClick opens the date picker, checks required fields before saving, and
 * opens option spinners. Each spinner reports the chosen row through a SelectionListener, which
 * writes into the same personalData object the validation reads.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.personal

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup

import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.textview.MaterialTextView
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentPersonalDetailBinding
import com.melrorix.kumon.common.utils.AlphanumericInputFilter
import com.melrorix.kumon.common.utils.NoSpaceInputFilter
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.BaseStudentFormFragment
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.NameInputFilter
import com.melrorix.kumon.student.util.SystemUtil
import com.melrorix.kumon.student.utils.showCustomSpinnerDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PersonalDetailFragment : BaseStudentFormFragment(), View.OnClickListener {

    lateinit var mBinding: FragmentPersonalDetailBinding
    /**
     * Date the date-of-birth picker opens on. onCreate sets it once and onClick reads it.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Created on first access. SelectionListener reaches it through the fragment, so the fragment
     * must be created before any selection arrives.
     */
    val personalDetailViewModel by lazy {
        ViewModelProvider(this).get(PersonalDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newStudentRegistrationFragment?.updateProgress(1)
        personalDetailViewModel.formConfig.set(studentInfo?.formConfig)
        personalDetailViewModel.personalData.set(registrationData?.studentDetails)
        val dobString = personalDetailViewModel.personalData.get()?.dateOfBirth
        // With no saved date of birth, the picker starts at yesterday. Calendar is lenient by
        // default, so on the 1st of a month, day 0 rolls back to the last day of the previous
        // month.
        if (dobString.isNullOrEmpty()) {
            calendar.set(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH) - 1
            )
        } else {
            // Expects "yyyy-MM-dd". For example, "2015-07-04" gives year 2015, month index 6
            // (Calendar months start at zero) and day 4. A non-numeric part throws
            // NumberFormatException, and fewer than three parts throws IndexOutOfBoundsException.
            val parts = dobString.split("-")
            calendar.set(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt())
        }
    }

    override fun getViewModel(): BaseViewModel? = personalDetailViewModel

    override fun onRetry(actionId: Int) {
        // Only retries of action 38 are handled, by sending the registration data to the save call
        // again.
        if (actionId == 38) {
            personalDetailViewModel.savePersonalDetails(registrationData)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_personal_detail

    override fun getBindingVariable(): Int = 41

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = getViewDataBinding() as FragmentPersonalDetailBinding
        mBinding.listener = this
        val formConfig = personalDetailViewModel.formConfig.get()
        // Each name field accepts only what NameInputFilter allows, capped at the config's
        // maxLength. The cap is 30 when the config or field entry is absent.
        mBinding.etFirstName.filters =
            arrayOf(NameInputFilter, InputFilter.LengthFilter(formConfig?.firstName?.maxLength ?: 30))
        mBinding.etLastName.filters =
            arrayOf(NameInputFilter, InputFilter.LengthFilter(formConfig?.lastName?.maxLength ?: 30))
        mBinding.etAdditionalName.filters =
            arrayOf(NameInputFilter, InputFilter.LengthFilter(formConfig?.additionalName?.maxLength ?: 30))
        registrationData?.currentStep = 2

        // Each move changes the positions of fields already placed, so the final layout depends on
        // this call order as well as on the indexes.
        moveFieldToIndex(mBinding.tilFirstName, formConfig?.firstName?.layoutIndex)
        moveFieldToIndex(mBinding.tilLastName, formConfig?.lastName?.layoutIndex)
        moveFieldToIndex(mBinding.tilAdditionalName, formConfig?.additionalName?.layoutIndex)
        moveFieldToIndex(mBinding.tilDOB, formConfig?.dateOfBirth?.layoutIndex)
        moveFieldToIndex(mBinding.tilGender, formConfig?.gender?.layoutIndex)
        moveFieldToIndex(mBinding.tilSchoolName, formConfig?.schoolName?.layoutIndex)
        moveFieldToIndex(mBinding.tilGradeLevel, formConfig?.gradeLevel?.layoutIndex)
        moveFieldToIndex(mBinding.tilGradeAdvanceMonth, formConfig?.gradeAdvanceMonth?.layoutIndex)
        moveFieldToIndex(mBinding.tilSchoolGrade, formConfig?.schoolGrade?.layoutIndex)
        // PersonalDetailObserver gets results only while the view lifecycle is active, so results
        // are not delivered to a destroyed view.
        personalDetailViewModel.resultLiveData.observe(viewLifecycleOwner, PersonalDetailObserver(this))
        // The no-space filter is added to the name filter and length cap set earlier.
        mBinding.etFirstName.filters += NoSpaceInputFilter
        mBinding.etLastName.filters += NoSpaceInputFilter
        mBinding.etAdditionalName.filters += NoSpaceInputFilter
        // Replaces the filters instead of appending, so school name and school grade get no length
        // cap from the config.
        mBinding.etSchoolName.filters = arrayOf(NoSpaceInputFilter)
        mBinding.etSchoolGrade.filters = arrayOf(AlphanumericInputFilter)

        newStudentRegistrationFragment?.selectSection(1)
        // For registration type 1, first name, last name and date of birth cannot be edited.
        if (registrationData?.registrationType == 1) {
            mBinding.etFirstName.isEnabled = false
            mBinding.etLastName.isEnabled = false
            mBinding.etDOB.isEnabled = false
        }
    }

    /**
     * layoutIndex is 1-based. For example, 3 places the view at child index 2. A null index leaves
     * the view where it is. An index of 0 becomes -1, which ViewGroup.addView treats as appending
     * at the end.
     */
    fun moveFieldToIndex(view: View, layoutIndex: Int?) {
        layoutIndex?.let {
            mBinding.llFieldContainer.removeView(view)
            mBinding.llFieldContainer.addView(view, layoutIndex - 1)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.etDOB -> {
                SystemUtil.hideKeyboard(requireContext())
                // Disables the field for one second so repeated taps do not open several dialogs.
                // The Handler posts to the looper of the calling thread.
                mBinding.etDOB.isEnabled = false
                Handler().postDelayed({
                    mBinding.etDOB.isEnabled = true
                }, 1000L)
                val year = calendar.get(Calendar.YEAR)
                val monthOfYear = calendar.get(Calendar.MONTH)
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                val monthDateFormat = SimpleDateFormat("MMM", Locale.getDefault())
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val dateSetListener = DatePickerListener(this, dateFormat, monthDateFormat)
                val dpd = DatePickerDialog(
                    requireActivity(), R.style.DialogTheme,
                    dateSetListener, year, monthOfYear, dayOfMonth
                )
                // The latest date the picker allows is one year and one month before today. For
                // example, on the 10th of May the limit is the 10th of April of the previous year.
                // In January, month index -1 rolls back to December of two years earlier.
                val dateSelected = Calendar.getInstance(Locale.getDefault())
                dateSelected.set(
                    dateSelected.get(Calendar.YEAR) - 1,
                    dateSelected.get(Calendar.MONTH) - 1,
                    dateSelected.get(Calendar.DAY_OF_MONTH)
                )
                dpd.datePicker.maxDate = dateSelected.time.time

                // Enlarge the text in the date picker header
                try {
                    // Walks a fixed child hierarchy inside the DatePicker. A missing child or a
                    // different view type throws, and the catch leaves the header at its default
                    // size.
                    val viewGroup = dpd.datePicker.getChildAt(0) as ViewGroup
                    val firstChild = viewGroup.getChildAt(0) as ViewGroup
                    val secondChild = (firstChild[0] as ViewGroup)[0] as MaterialTextView
                    secondChild.textSize = 30f
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The dialog creates its buttons when first shown, so getButton is called only
                // after show().
                dpd.show()
                dpd.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                    .apply {
                        setBackgroundColor(requireContext().getColor(R.color.white))
                        setTextColor(requireContext().getColor(R.color.light_sky_blue))
                    }
                dpd.getButton(DatePickerDialog.BUTTON_POSITIVE)
                    .apply {
                        setBackgroundColor(requireContext().getColor(R.color.white))
                        setTextColor(requireContext().getColor(R.color.light_sky_blue))
                    }
                // Registers the cancel and OK handlers after the buttons are styled.
                // CancelDialogListener and OkDialogListener receive the clicks, and OK gets the
                // same dateSetListener the dialog was built with.
                dpd.setButton(
                    DatePickerDialog.BUTTON_NEGATIVE, requireActivity()
                        .getString(R.string.cancel), CancelDialogListener
                )

                dpd.setButton(
                    DatePickerDialog.BUTTON_POSITIVE, requireActivity()
                        .getString(R.string.title_ok), OkDialogListener(dpd, dateSetListener)
                )
            }

            R.id.btnNext -> {
                // Without a network, nothing is validated or saved; only an error is shown through
                // the view model.
                if (SystemUtil.isNetworkAvailable(requireContext())) {
                    SystemUtil.hideKeyboard(requireContext())
                    // All fields are checked rather than stopping at the first failure, so every
                    // missing field shows its error at once. A field counts as required only when
                    // its config says exactly "yes". Any other value, or a missing config, makes
                    // it optional.
                    var isAllValidated = true
                    val formConfig = personalDetailViewModel.formConfig.get()
                    val formData = personalDetailViewModel.personalData.get()

                    if (formConfig?.lastName?.required == "yes" && formData?.lastName.isNullOrEmpty()) {
                        mBinding.tilLastName.error =
                            getString(R.string.please_provide) + formConfig?.lastName?.label
                        isAllValidated = false
                    } else
                        mBinding.tilLastName.error = ""

                    if (formConfig?.firstName?.required == "yes" && formData?.firstName.isNullOrEmpty()) {
                        mBinding.tilFirstName.error =
                            getString(R.string.please_provide) + formConfig?.firstName?.label
                        isAllValidated = false
                    } else
                        mBinding.tilFirstName.error = ""


                    if (formConfig?.dateOfBirth?.required == "yes" && formData?.dateOfBirth.isNullOrEmpty()) {
                        mBinding.tilDOB.error =
                            getString(R.string.please_provide) + formConfig?.dateOfBirth?.label
                        isAllValidated = false
                    } else
                        mBinding.tilDOB.error = ""


                    // Fields filled from spinners use the "please select" text, and typed fields
                    // use "please provide".
                    if (formConfig?.gender?.required == "yes" && formData?.gender.isNullOrEmpty()) {
                        mBinding.tilGender.error =
                            getString(R.string.please_select) + formConfig?.gender?.label
                        isAllValidated = false
                    } else
                        mBinding.tilGender.error = ""


                    if (formConfig?.schoolName?.required == "yes" && formData?.schoolName.isNullOrEmpty()) {
                        mBinding.tilSchoolName.error =
                            getString(R.string.please_provide) + formConfig?.schoolName?.label
                        isAllValidated = false
                    } else
                        mBinding.tilSchoolName.error = ""


                    if (formConfig?.schoolGrade?.required == "yes" && formData?.schoolGrade.isNullOrEmpty()) {
                        mBinding.tilSchoolGrade.error =
                            getString(R.string.please_provide) + formConfig?.schoolGrade?.label
                        isAllValidated = false
                    } else
                        mBinding.tilSchoolGrade.error = ""


                    if (formConfig?.gradeLevel?.required == "yes" && formData?.gradeLevel.isNullOrEmpty()) {
                        mBinding.tilGradeLevel.error =
                            getString(R.string.please_select) + formConfig?.gradeLevel?.label
                        isAllValidated = false
                    } else
                        mBinding.tilGradeLevel.error = ""


                    if (formConfig?.gradeAdvanceMonth?.required == "yes" && formData?.gradeAdvanceMonth.isNullOrEmpty()) {
                        mBinding.tilGradeAdvanceMonth.error =
                            getString(R.string.please_select) + formConfig?.gradeAdvanceMonth?.label
                        isAllValidated = false
                    } else
                        mBinding.tilGradeAdvanceMonth.error = ""

                    if (isAllValidated) {
                        // Turns off submit before the save request so a second tap cannot send a
                        // duplicate save.
                        setSubmitEnabled(false)
                        personalDetailViewModel.savePersonalDetails(registrationData)
                    }
                } else {
                    personalDetailViewModel.showError(
                        getString(R.string.error_no_network_available)
                    )
                }
            }

            // Goes back without validating or saving this step's input.
            R.id.btnPrevious -> findNavController().popBackStack()

            R.id.etGender -> {
                // The spinner shows option labels, while SelectionListener stores the option value
                // at the same position. The list index must therefore match the order of the
                // config options. If the mapped list is not an ArrayList, the cast gives null and
                // an empty list is used.
                val itemList = personalDetailViewModel.formConfig.get()?.gender?.options
                    ?.map { it.label } as? ArrayList<String> ?: arrayListOf()
                // The first argument to SelectionListener (0 here, 1 and 2 below) chooses which
                // field the selected value is written to.
                mBinding.etGender.showCustomSpinnerDialog(
                    requireContext(), itemList, -1, SelectionListener(0, this)
                )
            }

            R.id.etGradeLevel -> {
                val itemList = (personalDetailViewModel.formConfig.get()?.gradeLevel?.options
                    ?.map { it.label } ?: arrayListOf()) as ArrayList<String>
                mBinding.etGradeLevel.showCustomSpinnerDialog(
                    requireContext(), itemList, -1, SelectionListener(1, this)
                )
            }

            R.id.etGradeAdvancedMonth -> {
                // Stays empty when the config has no grade-advance-month options, so the dialog
                // gets an empty list instead of null.
                val itemList = arrayListOf<String>()
                personalDetailViewModel.formConfig.get()?.gradeAdvanceMonth?.options?.let { options ->
                    itemList.clear()
                    itemList.addAll(options.map { it.label })
                }
                mBinding.etGradeAdvancedMonth.showCustomSpinnerDialog(
                    requireContext(), itemList, -1, SelectionListener(2, this)
                )
            }
        }
    }
}
