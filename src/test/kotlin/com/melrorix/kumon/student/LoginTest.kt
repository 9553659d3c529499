package com.melrorix.kumon.student

import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.launchFromSplash
import com.melrorix.kumon.student.AppTestSupport.launchStudentActivity
import com.melrorix.kumon.student.AppTestSupport.logIn
import com.melrorix.kumon.student.AppTestSupport.loginScreen
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /** J2: a seeded user on a known device logs in with the ID and reaches the account listing. */
    @Test
    fun goodLoginReachesAccountListing() {
        val activity = launchFromSplash()
        logIn(activity, "parent@example.com", "Passw0rd!")
        waitFor { currentDestination(activity) == R.id.accountListing }
        // A stored access token shows the login itself was kept, not only that the screen changed.
        assertTrue(PreferenceHelper.getPreferences("user_db").getString("access_token", "")!!.isNotEmpty())
    }

    /** A wrong password shows the server's message; the fifth in a row locks the account. */
    @Test
    fun wrongPasswordShowsMessageAndLocks() {
        val activity = launchFromSplash()
        logIn(activity, "PARENT03", "wrong", country = "Singapore")
        waitFor { dialogText().contains("Invalid email/ID or password. 4 attempts left.") }
        // logIn made failure 1 and each click resends the same wrong password, so after pass `it`
        // the count is it + 2: 2, 3, 4, then 5, the locking one.
        repeat(4) {
            loginScreen(activity).mBinding.btnLogin.performClick()
            waitFor { loginScreen(activity).loginViewModel.loginAttempts.value == it + 2 }
        }
        assertTrue(dialogText(), dialogText().contains("your account is locked"))
        assertFalse(loginScreen(activity).mBinding.btnLogin.isEnabled)
        // the server keeps the lock: the right password is refused too
        loginScreen(activity).loginViewModel.password.value = "Kumon2024!"
        // The button is off, so the right password goes through the view model; this sixth attempt
        // is still counted.
        loginScreen(activity).loginViewModel.onLoginClick()
        waitFor { loginScreen(activity).loginViewModel.loginAttempts.value == 6 }
        assertTrue(dialogText().contains("your account is locked"))
        // the lockout outlives the app: started again, the screen keeps login off and says why
        val again = loginScreen(launchStudentActivity())
        assertFalse(again.mBinding.btnLogin.isEnabled)
        assertTrue(dialogText(), dialogText().contains("Too many failed attempts. Please try again in 5 minutes."))
    }
}
