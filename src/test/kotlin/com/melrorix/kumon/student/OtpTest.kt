/*
 * Drives one login end to end through the one-time-password screen, against the server's record of
 * issued codes. `server.lastCode` gives the code it sent, so the test can enter a known-wrong code
 * and later the right one. The countdown is run out by capping the fragment at STARTED, advancing
 * the main looper and resuming it. The expiry dialog and button states are checked on resume. A
 * resend must change the issued code before the correct code is entered. The test ends on the
 * account listing with the tokens and flags the login stores in `user_db`.
 */
package com.melrorix.kumon.student

import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.idle
import com.melrorix.kumon.student.AppTestSupport.launchFromSplash
import com.melrorix.kumon.student.AppTestSupport.logIn
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.ui.modules.otp.OtpFragment
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OtpTest {

    /** J4: an unknown device's login asks an OTP; wrong code refused; expiry, resend; the right code opens the listing. */
    @Test
    fun otpFromLoginToAccountListing() {
        // Address the server files the OTP under; it must match the account logged in below.
        val email = "parent2@example.com"
        val activity = launchFromSplash()
        logIn(activity, "PARENT02", "Secret123!", country = "New Zealand")
        waitFor { currentFragment(activity) is OtpFragment }
        val otp = currentFragment(activity) as OtpFragment
        idle()
        // The timer text starts with "The code expires in 0", so the countdown begins at a value
        // under ten minutes; resend stays disabled while it runs.
        assertTrue(otp.mBinding.tvTimer.text.toString(), otp.mBinding.tvTimer.text.startsWith("The code expires in 0"))
        assertFalse(otp.mBinding.btnResendOTP.isEnabled)

        val first = server.lastCode("otp", email)
        // Enters a code sure to be wrong: if the issued code is "000000" the test types "111111",
        // otherwise "000000".
        otp.mBinding.otpView.setText(if (first == "000000") "111111" else "000000")
        otp.mBinding.btnProceed.performClick()
        waitFor { dialogText().contains("The one-time password is incorrect.") }
        ShadowDialog.getLatestDialog().dismiss()

        // the countdown runs out while the user is away: back, the expiry dialog, proceed greyed, resend open
        otp.parentFragmentManager.beginTransaction().setMaxLifecycle(otp, Lifecycle.State.STARTED).commitNow()
        // Advances 301 seconds of main-looper time while the fragment is only STARTED, so the
        // countdown ends while the screen is in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
        // Back to RESUMED, where the expiry is expected to show its dialog.
        otp.parentFragmentManager.beginTransaction().setMaxLifecycle(otp, Lifecycle.State.RESUMED).commitNow()
        idle()
        assertTrue(dialogText().contains(activity.getString(R.string.otp_expire_popup_msg)))
        ShadowDialog.getLatestDialog().dismiss()
        assertFalse(otp.mBinding.btnProceed.isClickable)
        assertTrue(otp.mBinding.btnResendOTP.isEnabled)

        otp.mBinding.btnResendOTP.performClick()
        // Waits for both a new issued code and proceed being clickable again, so the typed code
        // below is the fresh one.
        waitFor { server.lastCode("otp", email) != first && otp.mBinding.btnProceed.isClickable }
        assertNotEquals("", otp.mBinding.tvTimer.text.toString())

        // The latest code, sent by the resend, not `first`.
        otp.mBinding.otpView.setText(server.lastCode("otp", email))
        otp.mBinding.btnProceed.performClick()
        waitFor { currentDestination(activity) == R.id.accountListing }
        val prefs = PreferenceHelper.getPreferences("user_db")
        assertTrue(prefs.getString("access_token", "")!!.isNotEmpty())
        assertFalse(prefs.getBoolean("free_trial", true))
        // `lastUpdateTime` is stored as a string of exactly ten characters.
        assertEquals(10, prefs.getString("lastUpdateTime", "")!!.length)
    }
}
