package com.melrorix.kumon.student

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentUserStateBinding
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.launchFromSplash
import com.melrorix.kumon.student.AppTestSupport.logIn
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.userState.UserStateFragment
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserStateTest {

    /** Logs in through the login screen. */
    private fun loggedIn(): StudentActivity {
        val activity = launchFromSplash()
        logIn(activity, "PARENT01", "Passw0rd!")
        waitFor { !PreferenceHelper.getPreferences("user_db").getString("access_token", "").isNullOrEmpty() }
        return activity
    }

    /** No screen of the app routes to the state page: it is opened on its destination with a student's arguments. */
    private fun openUserState(activity: StudentActivity, id: String = "101"): UserStateFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.userStateFragment, bundleOf("student_id" to id, "student_name" to "Mia Morgan"))
        waitFor { currentFragment(activity) is UserStateFragment }
        return currentFragment(activity) as UserStateFragment
    }

    /** J5: the student's page shows the server's welcome text and slogan; the button shows the honour code. */
    @Test
    fun userStatePageAndHonourCode() {
        val activity = loggedIn()
        val page = openUserState(activity)
        val views = page.getViewDataBinding() as FragmentUserStateBinding
        waitFor { views.tvWelcome.text.isNotEmpty() }
        assertEquals("Mia Morgan", views.toolbarUserSatus.tvTitle.text.toString())
        assertTrue(views.tvWelcome.text.toString(), views.tvWelcome.text.startsWith("Welcome, Mia Morgan!"))
        assertEquals("Learn today, lead tomorrow.", views.tvContextIdSlogan.text.toString())
        views.btnLoginProfile.performClick()
        waitFor { dialogText().contains("I will do my own work") }
        ShadowDialog.getLatestDialog().dismiss()
        val refused = openUserState(activity, "201")
        waitFor { dialogText().contains("This student is not linked to your account.") }
        ShadowDialog.getLatestDialog().dismiss()
        (refused.getViewDataBinding() as FragmentUserStateBinding).btnLoginProfile.performClick()
        waitFor { dialogText().contains(activity.getString(R.string.user_state_honour_code_missing)) }
    }

    /** An expired session shows its message; the honour code then offers to load it again. */
    @Test
    fun expiredSessionShowsMessage() {
        val activity = loggedIn()
        PreferenceHelper.getPreferences("user_db").putValue("access_token", "expired-token")
        val page = openUserState(activity)
        waitFor { dialogText().contains(activity.getString(R.string.user_state_session_expired)) }
        ShadowDialog.getLatestDialog().dismiss()
        (page.getViewDataBinding() as FragmentUserStateBinding).btnLoginProfile.performClick()
        waitFor { dialogText().contains(activity.getString(R.string.user_state_honour_code_missing)) }
    }
}
