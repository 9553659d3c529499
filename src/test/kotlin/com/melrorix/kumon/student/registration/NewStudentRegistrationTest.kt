/*
 * Walks the new student registration wizard against the test server. The steps run from centre,
 * personal details, address, guardian, consent and survey to StudentSummaryFragment, and each is
 * reached with waitForStep after the previous step's Next. The first test ends with the summary's
 * submit, and the second checks that the wizard resumes a draft kept on the server. Two more tests
 * use openStep, which changes what the centre step loaded and then jumps straight to a later step.
 * These check field length caps, pickers with no options and a consent case with no documents. The
 * tests read the server's registrations as JSON to confirm what was sent.
 */
package com.melrorix.kumon.student.registration

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.app.core.data.model.GuardianItem
import com.melrorix.kumon.data.model.ConsentTemplate
import androidx.core.os.bundleOf
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentPersonalDetailBinding
import com.melrorix.kumon.student.AppTestSupport
import com.melrorix.kumon.student.AppTestSupport.idle
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.registration.RegistrationTestSupport.click
import com.melrorix.kumon.student.registration.RegistrationTestSupport.pick
import com.melrorix.kumon.student.registration.RegistrationTestSupport.step
import com.melrorix.kumon.student.registration.RegistrationTestSupport.text
import com.melrorix.kumon.student.registration.RegistrationTestSupport.waitForStep
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.address.AddressDetailFragment
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.centre.SelectCentreFragment
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.consent.ConsentFragment
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.guardian.GuardianDetailFragment
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.personal.PersonalDetailFragment
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.survey.SurveyFragment
import com.melrorix.kumon.student.ui.modules.studentDetail.StudentSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NewStudentRegistrationTest {

    /** J20 + J19: every step of the wizard against the server, then the summary's submit. */
    @Test
    fun wizardSavesEachStepAndSubmitsTheRegistration() {
        val activity = AppTestSupport.openForStudent(R.id.newStudentRegistrationFragment, bundleOf("show_saved_data" to true))

        // Centre: Next without a centre shows the step's message; then a centre is picked.
        val centre = waitForStep<SelectCentreFragment>(activity)
        // The country reading Australia shows the centre step has loaded. The centre is then
        // cleared, so the first Next has to fail with the step's message.
        waitFor { centre.studentInfo != null && text(centre.mBinding.etCountry) == "Australia" }
        centre.registrationData?.centre = null
        click(centre.mBinding.btnNext)
        assertEquals("Please select a centre", centre.mBinding.tilCentre.error.toString())
        click(centre.mBinding.etCentre)
        pick("Sydney Central Centre, 12 George Street")
        click(centre.mBinding.btnNext)

        // Personal: required fields are checked, then filled through the form and its pickers.
        val personal = waitForStep<PersonalDetailFragment>(activity)
        val p = personal.mBinding
        // First name is emptied, so Next hits the required check, sets the error on its layout and
        // stays on the step.
        p.etFirstName.setText("")
        click(p.btnNext)
        assertEquals("Please provide First name", p.tilFirstName.error.toString())
        fillPersonal(p)

        // Address: state, then a city of that state.
        val address = waitForStep<AddressDetailFragment>(activity)
        val a = address.view!!
        a.findViewById<android.widget.EditText>(R.id.etZipCode).setText("2000")
        click(a.findViewById(R.id.etStudentState))
        pick("New South Wales")
        click(a.findViewById(R.id.etStudentCity))
        pick("Sydney")
        a.findViewById<android.widget.EditText>(R.id.etAddress1).setText("1 Market Street")
        click(a.findViewById(R.id.btnNext))

        // Guardian: one guardian saved to the list, then Next with the form blank.
        val guardian = waitForStep<GuardianDetailFragment>(activity)
        // The binding comes from the companion's getBinding, which takes the fragment.
        val g = GuardianDetailFragment.getBinding(guardian)
        click(g.etGuardianType)
        pick("Father")
        g.etFirstName.setText("Sam")
        g.etLastName.setText("Morgan")
        g.etPhoneNo.setText("0400111222")
        // Save adds the guardian to the view model's list and shows the add-more link. Next then
        // passes with the form blank, because one saved guardian is on the list.
        click(g.tvSaveGuardian)
        waitFor { guardian.guardianDetailVM.guardians.size == 1 && g.tvAddMoreGuardian.visibility == View.VISIBLE }
        click(g.btnNext)

        // Consent: Next before accepting flags the consent; the document is read and accepted.
        val consent = waitForStep<ConsentFragment>(activity)
        // Next before acceptance marks the first consent item as checked and stays on the step.
        // Viewing and accepting the document then sets the item's value to yes.
        click(consent.view!!.findViewById(R.id.btnNext))
        assertTrue(consent.consentViewModel.consentItems[0].checked)
        click(consent.view!!.findViewById(R.id.tvViewConsentPDF))
        acceptDocument()
        assertEquals("yes", consent.consentViewModel.consentItems[0].value)
        click(consent.view!!.findViewById(R.id.btnNext))

        // Survey: one answer, then Finish ends on the student summary.
        val survey = waitForStep<SurveyFragment>(activity)
        // The answer is set on the view model directly: the second answer of the first question in
        // the first section. The server later receives it as A2.
        survey.surveyVM.sections[0].questions()!![0].answers()!![1].selected = true
        click(survey.view!!.findViewById(R.id.btnFinish))
        waitFor { AppTestSupport.currentFragment(activity) is StudentSummaryFragment }
        val summary = AppTestSupport.currentFragment(activity) as StudentSummaryFragment
        // idle lets the summary bind before its name and submit area are read.
        idle()
        assertEquals("Riley Morgan", text(summary.mBinding.tvStudentName))
        assertEquals(View.VISIBLE, summary.mBinding.llSubmit.visibility)

        // Submit: the server holds a pending request with what was entered; the listing comes back.
        click(summary.mBinding.btnSubmit)
        // The wait polls the server until a pending registration for centre AU1001 appears, and
        // its data is then compared with what each step entered.
        waitFor { RegistrationTestSupport.registrations().any { pendingAt(it, "AU1001") } }
        val sent = RegistrationTestSupport.registrations().first { pendingAt(it, "AU1001") }
        val data = sent.getAsJsonObject("data")
        // The picker's updateDate(2016, 2, 7) reaches the server as 2016-03-07, because DatePicker
        // months count from 0.
        assertEquals("2016-03-07", data.getAsJsonObject("studentDetails").get("dateOfBirth").asString)
        // SYD and FATHER are the codes the server receives for the labels picked in the city and
        // guardian type pickers.
        assertEquals("SYD", data.getAsJsonObject("address").get("cityCode").asString)
        assertEquals("FATHER", data.getAsJsonArray("guardians")[0].asJsonObject.get("guardianType").asString)
        assertEquals("A2", data.getAsJsonArray("surveySections")[0].asJsonObject
            .getAsJsonArray("questions")[0].asJsonObject.getAsJsonArray("answers")[0].asString)
        waitFor { AppTestSupport.currentDestination(activity) == R.id.accountListing }
    }

    /**
     * A status of 1 marks a pending request. The centre code tells this request apart from other
     * registrations on the server, such as the draft with status 10 in the next test.
     */
    private fun pendingAt(registration: com.google.gson.JsonObject, centre: String) =
        registration.getAsJsonObject("status").get("status").asInt == 1 &&
            registration.getAsJsonObject("data").get("centre").asString == centre

    /** J20: the wizard takes up the server's draft when the device keeps none. */
    @Test
    fun wizardResumesTheDraftKeptOnTheServer() {
        val activity = AppTestSupport.openForStudent(R.id.newStudentRegistrationFragment, bundleOf("show_saved_data" to true))
        val centre = waitForStep<SelectCentreFragment>(activity)
        // Waits for the view model's centre data, because the centre picker lists it.
        waitFor { centre.studentInfo != null && centre.selectCentreVm.data != null }
        click(centre.mBinding.etCentre)
        pick("Melbourne City Centre, 200 Collins Street")
        click(centre.mBinding.btnNext)
        fillPersonal(waitForStep<PersonalDetailFragment>(activity).mBinding)
        waitForStep<AddressDetailFragment>(activity)

        // The device kept the centre only: the wizard opens again with the server's full draft, and keeps it.
        AppTestSupport.navController(activity).navigate(R.id.newStudentRegistrationFragment, bundleOf("show_saved_data" to true))
        val resumed = waitForStep<SelectCentreFragment>(activity)
        // The centre field and code come from the server's draft. The personal fields then show
        // what fillPersonal entered, and the server still holds that draft with status 10.
        waitFor { text(resumed.mBinding.etCentre) == "Melbourne City Centre" }
        assertEquals("AU2001", resumed.registrationData?.centre)
        click(resumed.mBinding.btnNext)
        val p = waitForStep<PersonalDetailFragment>(activity).mBinding
        assertEquals(listOf("Riley", "Morgan", "2016-03-07", "Male", "Year 3"),
            listOf(p.etFirstName, p.etLastName, p.etDOB, p.etGender, p.etGradeLevel).map { text(it) })
        val draft = RegistrationTestSupport.registrations().first { it.getAsJsonObject("status").get("status").asInt == 10 }
        assertEquals("Riley", draft.getAsJsonObject("data").getAsJsonObject("studentDetails").get("firstName").asString)
    }

    /** The personal step filled through its form and pickers, then Next. */
    private fun fillPersonal(p: FragmentPersonalDetailBinding) {
        p.etFirstName.setText("Riley")
        p.etLastName.setText("Morgan")
        click(p.etDOB)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Month 2 is March, since months count from 0. The positive button writes the date
            // into the field, and the server later receives it as 2016-03-07.
            updateDate(2016, 2, 7)
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        click(p.etGender)
        pick("Male")
        click(p.etGradeLevel)
        pick("Year 3")
        click(p.btnNext)
    }

    /** Name fields keep their filter and length cap; pickers whose config has no options open empty. */
    @Test
    fun nameFieldsKeepTheirCapAndEmptyPickersOpen() {
        // The gender and grade level options are nulled on the loaded form config before the jump.
        // The clicks below must then open the pickers without failing.
        val activity = openStep(R.id.personalDetailFragment) { it.studentInfo!!.formConfig!!.apply { gender!!.options = null; gradeLevel!!.options = null } }
        val p = waitForStep<PersonalDetailFragment>(activity).mBinding
        // NAME has 44 characters, so a 30 character cap keeps "Mary" followed by 26 x's.
        assertEquals(NAME.take(30), typed(p.etLastName))
        click(p.etGender)
        click(p.etGradeLevel)
        // Jumps from the current step to the guardian step to check that its first name field has
        // the same cap.
        NavHostFragment.findNavController(step(activity)!!).navigate(R.id.guardianDetailFragment)
        assertEquals(NAME.take(30), typed(GuardianDetailFragment.getBinding(waitForStep(activity)).etFirstName))
    }

    /** The consent step opens for a Thai student born in the future, with a section without documents. */
    @Test
    fun consentOpensForAFutureThaiBirthDateWithoutDocuments() {
        val activity = openStep(R.id.consentFragment) {
            // The consent section has no documents and one template of type type1. The
            // registration is set to Thailand, a future birth date and one extra blank guardian.
            // The step must still open and copy the template's type into consentType.
            it.studentInfo!!.consentSection!!.apply { documents = null; templates = arrayListOf(ConsentTemplate("type1", ":student_name")) }
            it.registrationData!!.apply { country = "THA"; studentDetails!!.dateOfBirth = "2999-01-01"; guardians!!.add(GuardianItem()) }
        }
        assertEquals("type1", waitForStep<ConsentFragment>(activity).registrationData!!.studentDetails!!.consentType)
    }

    /**
     * "Mary" plus 40 x's gives 44 characters, more than the 30 the name fields keep.
     */
    private val NAME = "Mary" + "x".repeat(40)

    private fun typed(field: EditText): String {
        field.setText(NAME)
        // text reads what the field kept after its filters ran.
        return text(field)
    }

    /** The wizard opened on the step [id], once [prepare] has changed what the centre step loaded. */
    private fun openStep(id: Int, prepare: (SelectCentreFragment) -> Unit) =
        AppTestSupport.openForStudent(R.id.newStudentRegistrationFragment, bundleOf("show_saved_data" to true)).also {
            val centre = waitForStep<SelectCentreFragment>(it)
            // Waiting for the country means registrationData has loaded, so prepare changes data
            // that is already in place.
            waitFor { centre.studentInfo != null && centre.registrationData?.country != null }
            prepare(centre)
            // The navigation skips the steps between the centre and the target.
            NavHostFragment.findNavController(centre).navigate(id)
        }

    private fun acceptDocument() {
        // The document dialog can open after a delay, so the wait polls until the latest dialog is
        // showing before its accept button is clicked.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAccept)!!)
    }
}
