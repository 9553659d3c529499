package com.melrorix.kumon.student.addaccount

import com.kumon.mykumon.R
import com.melrorix.kumon.server.StandInServer
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.idle
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.ui.modules.addAccount.AddAccountFragment
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddAccountTest {

    private fun openScreen() = AddAccountTestSupport.open<AddAccountFragment>(R.id.addAccountFragment) {
        it.findViewById<View>(R.id.btnAddAccount).performClick()
    }.also { (activity, _) ->
        // the first visit shows the tutorial over the submit button; a tap ends it
        assertEquals(View.VISIBLE, activity.binding.tutorialOverlay.visibility)
        activity.binding.tutorialOverlay.performClick()
        idle()
    }

    /** J8: student ID, the centre found for it, the terms accepted; the server links the student to the parent. */
    @Test
    fun addsStudentAccount() {
        val (activity, screen) = openScreen()
        val form = screen.mBinding
        form.etStdID.setText("AUS000123456")
        waitFor { form.ccCenterList.visibility == View.VISIBLE && form.etFName.text.toString() == "Ella" }
        assertEquals("Morgan", form.etLName.text.toString())
        assertEquals("Australia", form.spinnerCountry.selectedItem.toString())
        form.checkTerms.performClick()
        AddAccountTestSupport.acceptTermsDocument()
        waitFor { !form.checkTerms.isEnabled }
        assertTrue(form.checkTerms.isChecked)
        form.btnSubmit.performClick()
        // back on the account listing, which shows the new student
        waitFor { AddAccountTestSupport.listingAccounts(activity).any { it.studentId == "AUS000123456" } }
        assertEquals("The student has been added. The centre will approve the link.", ShadowToast.getTextOfLatestToast())
        val linked = server.all("student_accounts", "student_id", "AUS000123456").single()
        assertEquals("parent@example.com", StandInServer.text(linked, "parent_email"))
        assertEquals("C03", StandInServer.text(linked, "center_id"))
        assertEquals("1", StandInServer.text(linked.getAsJsonObject("approval_status"), "code"))
    }

    /** An empty student ID shows the screen's message; an ID no centre holds shows the server's. */
    @Test
    fun emptyOrUnknownStudentIdShowsMessage() {
        val (_, screen) = openScreen()
        screen.mBinding.btnSubmit.performClick()
        waitFor { dialogText().isNotEmpty() }
        assertTrue(dialogText().contains(screen.getString(R.string.add_account_error_student_id)))
        screen.mBinding.etStdID.setText("AUS999999999")
        waitFor { dialogText().contains("No student was found with this student ID.") }
        assertFalse(screen.mBinding.ccCenterList.visibility == View.VISIBLE)
    }
}
