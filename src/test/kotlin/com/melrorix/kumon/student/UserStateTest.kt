/*
 * Opens the student state page directly on its destination, first for a linked student and then
 * for one that is not linked. For student 101 it checks the title, welcome text and slogan from
 * the server, and that the button shows the honour code. For student 201 the server refuses the
 * student. The button then shows the missing-honour-code message, because no code was loaded.
 */
package com.melrorix.kumon.student

import androidx.core.os.bundleOf
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentUserStateBinding
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.ui.modules.userState.UserStateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserStateTest {

    /** J5: the student's page shows the server's welcome text and slogan; the button shows the honour code. */
    @Test
    fun userStatePageAndHonourCode() {
        // no screen routes to the state page: it is opened on its destination
        val activity = AppTestSupport.openForStudent(R.id.userStateFragment, bundleOf("student_id" to "101", "student_name" to "Mia Morgan"))
        // The arguments carry the id and name the page is built from.
        waitFor { currentFragment(activity) is UserStateFragment }
        // Held for the first visit only; the second visit makes a new fragment.
        val views = (currentFragment(activity) as UserStateFragment).getViewDataBinding() as FragmentUserStateBinding
        waitFor { views.tvWelcome.text.isNotEmpty() }
        // The toolbar title comes from the `student_name` argument.
        assertEquals("Mia Morgan", views.toolbarUserSatus.tvTitle.text.toString())
        assertTrue(views.tvWelcome.text.toString(), views.tvWelcome.text.startsWith("Welcome, Mia Morgan!"))
        assertEquals("Learn today, lead tomorrow.", views.tvContextIdSlogan.text.toString())
        views.btnLoginProfile.performClick()
        waitFor { dialogText().contains("I will do my own work") }
        ShadowDialog.getLatestDialog().dismiss()
        // A second navigation onto the same destination with an unlinked student id.
        AppTestSupport.navController(activity).navigate(R.id.userStateFragment, bundleOf("student_id" to "201", "student_name" to "Mia Morgan"))
        // Waits for the new instance, identified by its `student_id` argument.
        waitFor { (currentFragment(activity) as? UserStateFragment)?.arguments?.getString("student_id") == "201" }
        val refused = currentFragment(activity) as UserStateFragment
        waitFor { dialogText().contains("This student is not linked to your account.") }
        ShadowDialog.getLatestDialog().dismiss()
        (refused.getViewDataBinding() as FragmentUserStateBinding).btnLoginProfile.performClick()
        waitFor { dialogText().contains(activity.getString(R.string.user_state_honour_code_missing)) }
    }
}
