/*
 * Helpers that the registration tests share. Each UI action ends with AppTestSupport.idle so its
 * effects have landed before the next assertion, and the wizard's current step is read from the
 * navigation host nested inside it.
 */
package com.melrorix.kumon.student.registration

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.NewStudentRegistrationFragment
import org.robolectric.shadows.ShadowDialog

/** Registration test steps (on SDK 35, their own sandbox, so their registrations stay out of other tests). */
object RegistrationTestSupport {

    /**
     * Gives null when the wizard is not the current fragment or has no nested host; otherwise
     * gives the host's primary navigation fragment, which is the step on screen.
     */
    fun step(activity: StudentActivity): Fragment? {
        val wizard = AppTestSupport.currentFragment(activity) as? NewStudentRegistrationFragment ?: return null
        val host = wizard.childFragmentManager.findFragmentById(R.id.registrationNavHost) as? NavHostFragment
        return host?.childFragmentManager?.primaryNavigationFragment
    }

    inline fun <reified T : Fragment> waitForStep(activity: StudentActivity): T {
        // Both conditions matter: the step must be a T and already have its view, so the cast and
        // any view lookup by the caller cannot fail.
        AppTestSupport.waitFor { step(activity) is T && step(activity)!!.view != null }
        return step(activity) as T
    }

    fun pick(label: String) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // first throws when no item's text equals label, so a wrong label fails the test at once.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        AppTestSupport.idle()
    }

    fun click(view: View) {
        view.performClick()
        AppTestSupport.idle()
    }

    fun text(view: View?) = (view as TextView).text.toString()

    fun registrations(): List<JsonObject> = AppTestSupport.server.all("registrations", "parent_email", "parent@example.com")
}
