package com.melrorix.kumon.student

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.kumon.mykumon.R
import com.melrorix.kumon.server.StandInServer
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.login.LoginFragment
import com.melrorix.kumon.student.ui.modules.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The one shared setup of the app's tests: stand-in server, app start, login, waiting. */
object AppTestSupport {

    /** This device's ANDROID_ID: seeded in the server as a verified device of parent@example.com. */
    const val DEVICE_ID = "5a3c9e1f7b2d4e60"

    /** The stand-in server on the app's port, started once per JVM (its data lives as long as it does). */
    val server: StandInServer
        get() = StandInServer.running(StandInServer.DEFAULT_PORT)

    /** Starts the server and gives the device its id (Robolectric's has none). */
    fun setUp() {
        server
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
    }

    /** Launches the app as the launcher does: SplashActivity, then the StudentActivity it opens. */
    fun launchFromSplash(): StudentActivity {
        setUp()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val next = shadowOf(splash).nextStartedActivity ?: error("SplashActivity opened nothing")
        return launchStudentActivity(next)
    }

    /** Launches StudentActivity directly. */
    fun launchStudentActivity(intent: Intent? = null): StudentActivity {
        setUp()
        val start = intent ?: Intent(RuntimeEnvironment.getApplication(), StudentActivity::class.java)
        val activity = Robolectric.buildActivity(StudentActivity::class.java, start).setup().get()
        idle()
        return activity
    }

    /** The screen shown by the nav host. */
    fun currentFragment(activity: StudentActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    fun currentDestination(activity: StudentActivity): Int? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    /** Runs the main looper until the condition holds (background calls to the server land there). */
    fun waitFor(timeoutMillis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) error("condition not met in $timeoutMillis ms")
            Thread.sleep(20)
        }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the login screen and its countries from the server. */
    fun loginScreen(activity: StudentActivity): LoginFragment {
        waitFor { (currentFragment(activity) as? LoginFragment)?.mBinding?.spCountry?.adapter?.count ?: 0 > 0 }
        return currentFragment(activity) as LoginFragment
    }

    /** Logs in through the login screen as a user does: country, email or ID, password, the button. */
    fun logIn(activity: StudentActivity, id: String, password: String, country: String = "Australia") {
        val login = loginScreen(activity)
        val spinner = login.mBinding.spCountry
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == country })
        login.mBinding.etEmail.setText(id)
        login.mBinding.etPassword.setText(password)
        idle()
        login.mBinding.btnLogin.performClick()
        idle()
    }

    /** Waits until login has led to the account listing and its students are on screen, so nothing of the
     * listing's own loading lands on the next screen a test opens. */
    fun waitForAccounts(activity: StudentActivity) {
        waitFor {
            currentDestination(activity) == R.id.accountListing &&
                (currentFragment(activity)?.view?.findViewById<ViewGroup>(R.id.rvAccounts)?.childCount ?: 0) > 0
        }
    }

    /** The texts of the latest dialog still showing, or "". */
    fun dialogText(): String {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        return if (dialog != null && dialog.isShowing) texts(dialog.window!!.decorView).joinToString("\n") else ""
    }

    /** Every visible text of the activity's window and of a showing dialog. */
    fun screenTexts(activity: Activity): List<String> =
        texts(activity.window.decorView) + dialogText().lines().filter { it.isNotBlank() }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
