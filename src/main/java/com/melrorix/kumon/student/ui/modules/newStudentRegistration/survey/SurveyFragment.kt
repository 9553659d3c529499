/*
 * Shows a survey step of the student registration flow: it restores answers already stored in the
 * registration request and turns the current selections into a submission when the user finishes.
 * onCreate copies the stored selected flags and other text onto the view model's sections,
 * matching by id. onViewCreated hands those same sections to a SurveyTitleAdapter. On btnFinish,
 * onClick builds SurveySection lists of SurveyAnswerSubmission, stores them on registrationData
 * and calls surveyVM.saveSurvey. The lazily created view model is shared by getViewModel, onRetry
 * and the click path, and its uiEvent stream goes to SurveyObserver.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.survey

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentSurveyFormBinding
import com.melrorix.kumon.common.model.SurveyAnswerSubmission
import com.melrorix.kumon.common.models.SurveySection
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.BaseStudentFormFragment

class SurveyFragment : BaseStudentFormFragment(), View.OnClickListener {

    private lateinit var surveyTitleAdapter: SurveyTitleAdapter

    /**
     * Created on first access, scoped to this fragment, so surveyVM and getViewModel always return
     * the same instance.
     */
    private val surveyVMDelegate: Lazy<SurveyViewModel> = lazy {
        ViewModelProvider(this).get(SurveyViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel
        = surveyVM

    private lateinit var mBinding: FragmentSurveyFormBinding

    val surveyVM: SurveyViewModel by surveyVMDelegate

    override fun getBindingVariable(): Int = 58

    /**
     * Request code 38 repeats the save with the current registrationData; any other code is
     * ignored.
     */
    override fun onRetry(requestCode: Int) {
        when (requestCode) {
            38 -> surveyVM.saveSurvey(registrationData)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_survey_form

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newStudentRegistrationFragment?.updateProgress(5)
        // Falls back to an empty list when studentInfo or its questions are null, so the restore
        // loop and the adapter then work on no sections.
        surveyVM.sections = studentInfo?.surveyQuestions ?: ArrayList()

        // Restore the answers already stored in the request into the survey sections.
        registrationData?.survey?.forEach { registeredSection ->
            surveyVM.sections.firstOrNull { it.id() == registeredSection.id() }.let { surveySection ->
                registeredSection.questions()?.forEach { question ->
                    surveySection?.questions()?.firstOrNull { it.id() == question.id() }?.let {
                        // Each answer of the matching question takes its state from the stored
                        // answer with the same id; an answer with no stored match becomes
                        // unselected with null other text.
                        it.answers()?.forEach { answer ->
                            val actualAnswer =
                                question.answers()?.firstOrNull { it.id() == answer.id() }
                            answer.selected = actualAnswer?.selected ?: false
                            answer.otherText = actualAnswer?.otherText

                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mBinding must be set here, because onClick later reads btnFinish through it.
        mBinding = getViewDataBinding() as FragmentSurveyFormBinding
        mBinding.setClickListener(this)
        surveyVM.uiEvent.observe(viewLifecycleOwner, SurveyObserver(this))
        registrationData?.currentStep = 6
        surveyTitleAdapter = SurveyTitleAdapter()
        mBinding.rcSurveyQuestion.adapter = surveyTitleAdapter
        // The view model's own section list is submitted as is, so onClick reads the answer state
        // from these same objects.
        surveyTitleAdapter.submitList(surveyVM.sections)
        newStudentRegistrationFragment?.selectSection(5)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Going back does not save anything.
            R.id.btnPrevious -> findNavController().navigateUp()
            R.id.btnFinish -> {
                val cm =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNet = cm.activeNetworkInfo

                // The save is only tried when a network is active or connecting; otherwise the
                // error is routed through the view model.
                if (activeNet?.isConnectedOrConnecting == true) {
                    (requireContext() as Activity).let {
                        val inputMethodManager =
                            it.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(
                            it.currentFocus?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                    // Disables the button for 1000 ms to block repeated taps within that second.
                    mBinding.btnFinish.isEnabled = false
                    Handler().postDelayed({
                        mBinding.btnFinish.isEnabled = true
                    }, 1000)

                    val updatedSections = ArrayList<SurveySection<SurveyAnswerSubmission>>()
                    surveyVM.sections.forEach { section ->
                        val questions = ArrayList<SurveyAnswerSubmission>()
                        section.questions()?.forEach { q ->
                            val question = SurveyAnswerSubmission(q.id())
                            // Keeps answers that are selected or have non-blank other text, and
                            // sends the text in place of the id when there is some. For example, A
                            // (selected, no text), B (unselected, text "Piano") and C (unselected,
                            // no text) give ["A", "Piano"]; a null id becomes "".
                            question.answers = q.answers()
                                ?.filter { it.selected || !it.otherText.isNullOrBlank() }
                                ?.map { ans ->
                                    if (!ans.otherText.isNullOrBlank()) {
                                        ans.otherText!!
                                    } else {
                                        ans.id() ?: ""
                                    }
                                } as ArrayList<String>?

                            if (!question.answers.isNullOrEmpty()) {
                                // Questions with no kept answers are left out of the submission.
                                questions.add(question)
                            }
                        }

                        if (questions.isNotEmpty()) {
                            // Sections with no kept questions are dropped, so updatedSections can
                            // be empty.
                            updatedSections.add(SurveySection(section.id(), questions))
                        }
                    }

                    registrationData?.surveySections = updatedSections
                    showProgress()
                    surveyVM.saveSurvey(registrationData)
                } else {
                    surveyVM.showError(getString(R.string.error_no_network_available))
                }
            }
        }
    }
}
