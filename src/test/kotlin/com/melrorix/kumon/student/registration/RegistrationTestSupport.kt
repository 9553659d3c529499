package com.melrorix.kumon.student.registration

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.NewStudentRegistrationFragment
import org.robolectric.shadows.ShadowDialog

/**
 * Shared steps of the registration tests: log in, open a screen as the account listing does, pick, read.
 * The tests run on SDK 35 (the others on 34): their own sandbox, so the registrations they add to the
 * stand-in server do not reach the account listing of the other tests.
 */
object RegistrationTestSupport {

    const val EMAIL = "parent@example.com"

    fun loggedIn(): StudentActivity {
        val activity = AppTestSupport.launchFromSplash()
        AppTestSupport.logIn(activity, "PARENT01", "Passw0rd!")
        AppTestSupport.waitFor(30000) { AppTestSupport.currentDestination(activity) == R.id.accountListing }
        return activity
    }

    /** Opens a destination of the main graph with the arguments the account listing passes. */
    fun open(activity: StudentActivity, destination: Int, vararg args: Pair<String, Any?>) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(destination, bundleOf(*args))
        AppTestSupport.idle()
    }

    /** The wizard step shown in the wizard's own nav host. */
    fun step(activity: StudentActivity): Fragment? {
        val wizard = AppTestSupport.currentFragment(activity) as? NewStudentRegistrationFragment ?: return null
        val host = wizard.childFragmentManager.findFragmentById(R.id.registrationNavHost) as? NavHostFragment
        return host?.childFragmentManager?.primaryNavigationFragment
    }

    inline fun <reified T : Fragment> waitForStep(activity: StudentActivity): T {
        AppTestSupport.waitFor { step(activity) is T && step(activity)!!.view != null }
        return step(activity) as T
    }

    /** Picks an entry of the list dialog showing now. */
    fun pick(label: String) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        AppTestSupport.idle()
    }

    /** Presses the positive button of the alert showing now. */
    fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
    }

    fun click(view: View) {
        view.performClick()
        AppTestSupport.idle()
    }

    fun text(view: View?) = (view as TextView).text.toString()

    /** The registrations the server keeps for the parent. */
    fun registrations(): List<JsonObject> = AppTestSupport.server.all("registrations", "parent_email", EMAIL)
}
