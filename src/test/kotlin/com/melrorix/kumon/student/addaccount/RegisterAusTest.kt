package com.melrorix.kumon.student.addaccount

import android.app.Activity
import android.content.Intent
import android.view.View
import com.kumon.mykumon.R
import com.melrorix.kumon.server.StandInServer
import com.melrorix.kumon.student.AppTestSupport.idle
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.newaustraliaregistration.RegisterAusFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterAusTest {

    private fun openScreen() = AddAccountTestSupport.open<RegisterAusFragment>(R.id.registerAusFragment) {
        it.findViewById<View>(R.id.btnRegisterAus).performClick()
    }.also { (_, screen) ->
        waitFor { screen.mViewModel.qrCodeGroups != null && screen.mViewModel.termsPath.value != null }
    }

    /** Taps Scan and hands back what the scanner returns for a QR code holding [contents]. */
    private fun scan(activity: StudentActivity, screen: RegisterAusFragment, contents: String) {
        screen.mBinding.btnScanQrCode.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", started.intent.component?.className)
        val result = Intent().putExtra("SCAN_RESULT", contents).putExtra("SCAN_RESULT_FORMAT", "QR_CODE")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        idle()
    }

    /** J10: names, the centre's QR code, the terms; the server stores the registration and the new student. */
    @Test
    fun registersAustralianStudent() {
        val (activity, screen) = openScreen()
        val form = screen.mBinding
        form.etFName.setText("Zoe")
        form.etLName.setText("Park")
        form.etInstructorName.setText("Priya Shah")
        assertEquals("PriyaShah", form.etInstructorName.text.toString())
        scan(activity, screen, "KUMONCENTRE:AUSC03-REG")
        assertEquals("AUSC03-REG", form.tvQrCode.text.toString())
        form.checkTerms.performClick()
        AddAccountTestSupport.acceptTermsDocument()
        assertTrue(form.checkTerms.isChecked)
        form.btnRegister.performClick()
        waitFor { AddAccountTestSupport.listingAccounts(activity).any { it.firstName == "Zoe" && it.lastName == "Park" } }
        assertEquals("The student has been registered with Kumon Chatswood.", ShadowToast.getTextOfLatestToast())
        val registration = server.all("aus_registrations", "first_name", "Zoe").single()
        assertEquals("C03", StandInServer.text(registration, "center_id"))
        val account = server.all("student_accounts", "student_id", StandInServer.text(registration, "student_id")).single()
        assertEquals("10", StandInServer.text(account.getAsJsonObject("approval_status"), "code"))
    }

    /** A code that is no centre's shows the screen's toast; registering without a code asks for the scan. */
    @Test
    fun unknownOrMissingQrCode() {
        val (activity, screen) = openScreen()
        scan(activity, screen, "KUMONCENTRE:NOT-A-CENTRE")
        assertEquals(screen.getString(R.string.invalid_qr_code), ShadowToast.getTextOfLatestToast())
        screen.mBinding.etFName.setText("Zoe")
        screen.mBinding.etLName.setText("Park")
        screen.mBinding.etInstructorName.setText("PriyaShah")
        screen.mBinding.btnRegister.performClick()
        idle()
        assertEquals(View.VISIBLE, screen.mBinding.tvQrCodeMessage.visibility)
        assertEquals(screen.getString(R.string.aus_registration_error_qr_code), ShadowToast.getTextOfLatestToast())
    }
}
