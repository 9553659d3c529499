/*
 * Robolectric tests of the free-trial code screen, run against StandInServer. openFreeTrial
 * selects Australia on the login screen and opens the code screen, enter types a code and presses
 * verify, and wrongCode picks a code that differs from the last one the server issued for
 * DEVICE_ID. One test walks through empty, wrong and right codes to a trial session; the other
 * checks the attempt count across visits and the block after the sixth wrong code.
 */
package com.melrorix.kumon.student

import android.os.Looper
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentFreeTrialCodeBinding
import com.melrorix.kumon.student.AppTestSupport.DEVICE_ID
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.idle
import com.melrorix.kumon.student.AppTestSupport.launchFromSplash
import com.melrorix.kumon.student.AppTestSupport.loginScreen
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.login.freeTrial.FreeTrialCodeFragment
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FreeTrialTest {

    /**
     * Waits for the countries to load, selects Australia and taps the free-trial button, returning
     * once that fragment is in front; first throws if Australia is not offered.
     */
    private fun openFreeTrial(activity: StudentActivity): FreeTrialCodeFragment {
        val login = loginScreen(activity)
        val spinner = login.mBinding.spCountry
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == "Australia" })
        // Idling lets main-thread work queued by the selection run before the button is tapped.
        idle()
        login.mBinding.btnFreeTrial.performClick()
        waitFor { currentFragment(activity) is FreeTrialCodeFragment }
        return currentFragment(activity) as FreeTrialCodeFragment
    }

    /**
     * The fragment's binding is cast to the generated FragmentFreeTrialCodeBinding to reach its
     * views.
     */
    private fun FreeTrialCodeFragment.views() = getViewDataBinding() as FragmentFreeTrialCodeBinding

    private fun enter(screen: FreeTrialCodeFragment, code: String) {
        // Dismissing any earlier dialog first keeps dialogText from matching an old message.
        ShadowDialog.getLatestDialog()?.dismiss()
        screen.views().etEnterCode.setText(code)
        screen.views().btnVerify.performClick()
        idle()
    }

    /**
     * If the last issued code is 000000 this gives 111111, otherwise 000000, so the entered code
     * never matches; with no code issued yet, lastCode's null also gives 000000.
     */
    private fun wrongCode() = if (server.lastCode("free-trial", DEVICE_ID) == "000000") "111111" else "000000"

    /** J3: empty code, resend, wrong code (server's message), right code: trial session, audio library. */
    @Test
    fun freeTrialCodeStartsTrial() {
        val activity = launchFromSplash()
        val screen = openFreeTrial(activity)
        // An empty entry must show the empty-code error; the later check expects a count of 1, so
        // this entry is not counted as an attempt.
        enter(screen, "")
        waitFor { dialogText().contains(activity.getString(R.string.free_trial_error_empty)) }

        // The empty-code dialog is closed before resending, so the next wait sees only the resend
        // message.
        ShadowDialog.getLatestDialog().dismiss()
        // Resending makes the server issue a code that lastCode can read afterwards.
        screen.views().tvResendCode.performClick()
        waitFor { dialogText().contains("A free-trial code for Australia has been sent.") }
        enter(screen, wrongCode())
        waitFor { dialogText().contains("The free-trial code is incorrect.") }
        // One wrong code so far gives exactly one attempt.
        assertEquals(1, screen.vmFreeTrial.loginAttempts.value)

        // The !! fails here if the server recorded no code for this device.
        enter(screen, server.lastCode("free-trial", DEVICE_ID)!!)
        val prefs = PreferenceHelper.getPreferences("user_db")
        // free_trial turning true marks the stored session; the country and token are checked only
        // after that.
        waitFor { prefs.getBoolean("free_trial", false) }
        assertEquals("AUS", prefs.getString("country_code", ""))
        assertTrue(prefs.getString("access_token", "")!!.isNotEmpty())
        waitFor { currentDestination(activity) == R.id.audioDashBoardFragment }
    }

    /** Attempts are kept across visits in the 30 s window; more than five block input until it ends. */
    @Test
    fun attemptsAndWaitingWindow() {
        val activity = launchFromSplash()
        var screen = openFreeTrial(activity)
        screen.views().tvResendCode.performClick()
        waitFor { dialogText().contains("has been sent") }
        // it runs over 0 and 1, so the waits expect 1 and then 2 attempts.
        repeat(2) {
            enter(screen, wrongCode())
            waitFor { screen.vmFreeTrial.loginAttempts.value == it + 1 }
        }
        // Going back and reopening the screen must keep the count of 2 rather than reset it.
        activity.onBackPressed()
        idle()
        screen = openFreeTrial(activity)
        assertEquals(2, screen.vmFreeTrial.loginAttempts.value)

        // it runs from 0 to 3, so the waits expect 3, 4, 5 and 6; the sixth wrong code triggers
        // the block checked below.
        repeat(4) {
            enter(screen, wrongCode())
            waitFor { screen.vmFreeTrial.loginAttempts.value == it + 3 }
        }
        // dialogText is also the assertion message, so a failure shows the dialog actually shown.
        assertTrue(dialogText(), dialogText().contains("Please wait 30 seconds"))
        assertFalse(screen.views().etEnterCode.isEnabled)
        assertFalse(screen.views().btnVerify.isEnabled)
        // idleFor advances the main looper's clock by 31 s and runs the tasks due by then, one
        // second past the 30 s window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(screen.views().btnVerify.isEnabled)
        // Once the window ends, the attempt count is back at 0 along with the re-enabled input.
        assertEquals(0, screen.vmFreeTrial.loginAttempts.value)

        // later visits start from zero (and read the stored time back)
        repeat(2) {
            // Two rounds check that the reset still holds on the second reopen as well as the
            // first.
            activity.onBackPressed()
            idle()
            screen = openFreeTrial(activity)
            assertEquals(0, screen.vmFreeTrial.loginAttempts.value)
        }
    }
}
