package com.melrorix.kumon.student.registration

import android.view.View
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.registration.RegistrationTestSupport.click
import com.melrorix.kumon.student.registration.RegistrationTestSupport.confirm
import com.melrorix.kumon.student.registration.RegistrationTestSupport.text
import com.melrorix.kumon.student.ui.modules.registrationSummary.RegistrationSummaryFragment
import com.melrorix.kumon.student.ui.modules.studentDetail.StudentSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RegistrationSummaryTest {

    /** J21: the seeded pending request (Leo, awaiting approval): its status, its details, cancel, then delete. */
    @Test
    fun pendingRequestIsShownCancelledAndDeleted() {
        val activity = RegistrationTestSupport.loggedIn()
        val listing = AppTestSupport.currentDestination(activity)
        RegistrationTestSupport.open(activity, R.id.registrationSummaryFragment,
            "student_id" to "502", "student_name" to "Leo Morgan")
        val screen = AppTestSupport.currentFragment(activity) as RegistrationSummaryFragment
        val root = screen.requireView()
        waitFor { text(root.findViewById(R.id.tvRequestStatus)) == "Awaiting approval" }

        // A pending request is cancelled (after the confirmation), and then shows as cancelled.
        click(root.findViewById(R.id.btnDelete))
        assertTrue(AppTestSupport.dialogText().contains("cancel this registration request"))
        confirm()
        waitFor { text(root.findViewById(R.id.tvRequestStatus)) == "Cancelled" }
        assertEquals(4, request()!!.getAsJsonObject("status").get("status").asInt)

        // All details: the student summary, read-only.
        click(root.findViewById(R.id.tvViewAllDetails))
        val details = AppTestSupport.currentFragment(activity) as StudentSummaryFragment
        AppTestSupport.idle()
        assertEquals("Leo Morgan", text(details.mBinding.tvStudentName))
        assertEquals(View.GONE, details.mBinding.llSubmit.visibility)
        activity.onBackPressed()
        AppTestSupport.idle()

        // A request that is no longer pending is deleted; the screen closes after the message.
        val again = AppTestSupport.currentFragment(activity) as RegistrationSummaryFragment
        waitFor { text(again.requireView().findViewById(R.id.tvRequestStatus)) == "Cancelled" }
        click(again.requireView().findViewById(R.id.btnDelete))
        confirm()
        waitFor { AppTestSupport.dialogText().contains("has been deleted") }
        confirm()
        waitFor { AppTestSupport.currentDestination(activity) == listing }
        assertNull(request())
    }

    /** The server's rules of a submit: an incomplete registration stays a draft, with its message. */
    @Test
    fun incompleteRegistrationIsNotSubmitted() {
        val activity = RegistrationTestSupport.loggedIn()
        val registration = RegistrationData(centre = "AU2001", title = "first_last")
        registration.studentDetails?.apply { firstName = "Kai"; lastName = "Lee"; dateOfBirth = "2015-01-02" }
        registration.address.apply { zipCode = "3000"; address1 = "2 Flinders Lane" }
        registration.fieldSettings = com.melrorix.kumon.student.data.model.FieldSettings(
            guardianFields = com.melrorix.kumon.common.model.GuardianFieldConfig())
        RegistrationTestSupport.open(activity, R.id.studentDetailFragment,
            "student_details" to registration, "show_submit_button" to true)
        val summary = AppTestSupport.currentFragment(activity) as StudentSummaryFragment
        click(summary.mBinding.btnSubmit)
        waitFor { AppTestSupport.dialogText().contains("Please add at least one guardian.") }
        assertEquals(R.id.studentDetailFragment, AppTestSupport.currentDestination(activity))
        assertTrue(RegistrationTestSupport.registrations().none { it.getAsJsonObject("status").get("status").asInt == 1 &&
            it.getAsJsonObject("data").get("centre").asString == "AU2001" })
    }

    private fun request() = AppTestSupport.server.find("registrations", "parent_student_id", "502")
}
