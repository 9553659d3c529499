/*
 * Walks one registration request for student 502 from pending to cancelled to deleted on the
 * registration summary screen, opened through AppTestSupport with the student's id and name as
 * arguments. Each click is followed by an idle or a waitFor, so the screen has reloaded before the
 * next check. Every outcome is checked twice: on screen, and in the server record that request()
 * finds by parent_student_id.
 */
package com.melrorix.kumon.student.registration

import android.view.View
import androidx.core.os.bundleOf
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport
import com.melrorix.kumon.student.AppTestSupport.confirm
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.registration.RegistrationTestSupport.click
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

    /** J21: a pending request's status and details; cancel, then delete. */
    @Test
    fun pendingRequestIsShownCancelledAndDeleted() {
        val activity = AppTestSupport.openForStudent(R.id.registrationSummaryFragment,
            bundleOf("student_id" to "502", "student_name" to "Leo Morgan"))
        val screen = AppTestSupport.currentFragment(activity) as RegistrationSummaryFragment
        val root = screen.requireView()
        waitFor { text(root.findViewById(R.id.tvRequestStatus)) == "Awaiting approval" }

        // A pending request is cancelled after the confirmation.
        click(root.findViewById(R.id.btnDelete))
        assertTrue(AppTestSupport.dialogText().contains("cancel this registration request"))
        confirm()
        waitFor { text(root.findViewById(R.id.tvRequestStatus)) == "Cancelled" }
        // The cancel is checked on the stored record as well as on the label: its nested status
        // object must now hold status 4.
        assertEquals(4, request()!!.getAsJsonObject("status").get("status").asInt)

        // All details: the student summary, read-only.
        click(root.findViewById(R.id.tvViewAllDetails))
        val details = AppTestSupport.currentFragment(activity) as StudentSummaryFragment
        AppTestSupport.idle()
        assertEquals("Leo Morgan", text(details.mBinding.tvStudentName))
        // The details screen counts as read-only here because its submit row is hidden, not
        // because it lacks a student name.
        assertEquals(View.GONE, details.mBinding.llSubmit.visibility)
        activity.onBackPressed()
        AppTestSupport.idle()

        // A request no longer pending is deleted; the screen closes after the message.
        val again = AppTestSupport.currentFragment(activity) as RegistrationSummaryFragment
        // After returning, the view is read again through requireView rather than through the
        // earlier root, since the summary's view may have been rebuilt.
        waitFor { text(again.requireView().findViewById(R.id.tvRequestStatus)) == "Cancelled" }
        click(again.requireView().findViewById(R.id.btnDelete))
        // The first confirm answers the delete question; the second, at the next confirm,
        // dismisses the "has been deleted" message, and only that dismissal leads back to the
        // account listing.
        confirm()
        waitFor { AppTestSupport.dialogText().contains("has been deleted") }
        confirm()
        waitFor { AppTestSupport.currentDestination(activity) == R.id.accountListing }
        // find gives null once the record is gone, which is why request() is nullable and the
        // cancel check above needs the !!.
        assertNull(request())
    }

    /**
     * Finds the request by parent_student_id "502", the same id passed as student_id when the
     * screen is opened.
     */
    private fun request() = AppTestSupport.server.find("registrations", "parent_student_id", "502")
}
