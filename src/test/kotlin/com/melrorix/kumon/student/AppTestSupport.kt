/*
 * Shared helpers for the Robolectric tests. setUp starts StandInServer on its default port and
 * writes DEVICE_ID as the device's ANDROID_ID, and both launch helpers call it first. waitFor
 * idles the main looper and polls a condition, logIn fills and submits the login screen, and
 * loggedIn and openForStudent chain launch, login and navigation. The text helpers gather visible
 * TextView texts from a window and from the latest showing dialog.
 */
package com.melrorix.kumon.student

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.ItemStudentAccountsBinding
import com.melrorix.kumon.server.StandInServer
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.login.LoginFragment
import com.melrorix.kumon.student.ui.modules.splash.SplashActivity
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The one shared setup of the app's tests: stand-in server, app start, login, waiting. */
object AppTestSupport {

    /** This device's ANDROID_ID: seeded in the server as a verified device of parent@example.com. */
    const val DEVICE_ID = "5a3c9e1f7b2d4e60"

    /**
     * A getter, so each read calls StandInServer.running again rather than caching a server in
     * this object.
     */
    val server: StandInServer
        get() = StandInServer.running(StandInServer.DEFAULT_PORT)

    /** Starts the server and gives the device its id. */
    fun setUp() {
        // The property is read only for the running call it triggers.
        server
        // Written before any activity is built, so code that reads ANDROID_ID afterwards gets this
        // id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
    }

    /** Launches the app as the launcher does. */
    fun launchFromSplash(): StudentActivity {
        setUp()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling lets the splash finish its main-thread work, so its start Intent is recorded
        // before it is read.
        idle()
        // error throws IllegalStateException, failing the test if the splash started nothing.
        val next = shadowOf(splash).nextStartedActivity ?: error("SplashActivity opened nothing")
        return launchStudentActivity(next)
    }

    fun launchStudentActivity(intent: Intent? = null): StudentActivity {
        setUp()
        // Without an intent from the splash, a plain explicit Intent for StudentActivity is used.
        val start = intent ?: Intent(RuntimeEnvironment.getApplication(), StudentActivity::class.java)
        // setup drives the activity through create, start and resume before the looper is idled.
        val activity = Robolectric.buildActivity(StudentActivity::class.java, start).setup().get()
        idle()
        return activity
    }

    /**
     * The cast fails if nav_host_fragment is missing or is not a NavHostFragment.
     */
    private fun host(activity: StudentActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun navController(activity: StudentActivity) = host(activity).navController

    /**
     * The NavHostFragment makes the shown destination's fragment its primary navigation fragment,
     * so this gives the screen in front, or null before any is shown.
     */
    fun currentFragment(activity: StudentActivity): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment

    fun currentDestination(activity: StudentActivity): Int? = navController(activity).currentDestination?.id

    /** Runs the main looper until the condition holds. */
    fun waitFor(timeoutMillis: Long = 10000, condition: () -> Boolean) {
        // The deadline uses wall-clock time, while the looper only advances its own clock.
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // Each round idles first and then checks, so a condition met by pending work passes
            // without sleeping; the timeout is checked only after a failed check, and each retry
            // sleeps 20 ms.
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) error("condition not met in $timeoutMillis ms")
            Thread.sleep(20)
        }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun loginScreen(activity: StudentActivity): LoginFragment {
        // Elvis binds tighter than >, so this reads (count ?: 0) > 0: the wait ends once the
        // country spinner has at least one item.
        waitFor { (currentFragment(activity) as? LoginFragment)?.mBinding?.spCountry?.adapter?.count ?: 0 > 0 }
        return currentFragment(activity) as LoginFragment
    }

    fun logIn(activity: StudentActivity, id: String, password: String, country: String = "Australia") {
        val login = loginScreen(activity)
        val spinner = login.mBinding.spCountry
        // first throws NoSuchElementException when no spinner item's text equals country.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == country })
        login.mBinding.etEmail.setText(id)
        login.mBinding.etPassword.setText(password)
        // Idling lets main-thread work queued by the selection and text changes run before the
        // button is clicked.
        idle()
        login.mBinding.btnLogin.performClick()
        idle()
    }

    /** Waits until the account listing has loaded all, so none of it lands on the next screen. */
    fun waitForAccounts(activity: StudentActivity) {
        // All three must hold at once: the listing destination, at least one bound row and
        // non-empty AppSession.documents; the limit is 30 s rather than the default 10 s.
        waitFor(30000) { currentDestination(activity) == R.id.accountListing && listingRows(activity).isNotEmpty() && AppSession.documents.isNotEmpty() }
    }

    /** Waits for the home as a user can tap it: its options shown, its loading view (the student's status) gone. */
    fun waitForHome(activity: StudentActivity) {
        // The rvHome lookup gives null until the home view exists, so the child count falls back
        // to 0 and the wait goes on.
        waitFor { currentDestination(activity) == R.id.studentHomeFragment && activity.binding.loadingView.visibility != View.VISIBLE &&
            (currentFragment(activity)?.view?.findViewById<ViewGroup>(R.id.rvHome)?.childCount ?: 0) > 0 }
    }

    fun listingRows(activity: StudentActivity): List<ItemStudentAccountsBinding> {
        val list = currentFragment(activity)?.view?.findViewById<ViewGroup>(R.id.rvAccounts) ?: return emptyList()
        // Only rows currently attached to the list are seen; mapNotNull drops children that carry
        // no data binding, so the result can be shorter than childCount.
        return (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ItemStudentAccountsBinding>(list.getChildAt(it)) }
    }

    /** Lays the list out and gives its row at [position]. */
    fun row(list: RecyclerView, position: Int): View {
        // measure(0, 0) passes UNSPECIFIED specs, and layout then forces a 1000 by 4000 pixel
        // frame so the adapter binds rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // The !! fails the test if the position is still not laid out, for example one past the
        // rows that fit.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * first throws when no listed row shows that name.
     */
    fun listingRow(activity: StudentActivity, name: String) = listingRows(activity).first { it.tvStudentName.text.toString() == name }

    /** Logs PARENT01 in and waits for the account listing. */
    fun loggedIn(): StudentActivity {
        val activity = launchFromSplash()
        logIn(activity, "PARENT01", "Passw0rd!")
        waitForAccounts(activity)
        return activity
    }

    /** Logs in, keeps the student as the listing does, opens [destination]. */
    fun openForStudent(destination: Int, args: Bundle? = null, studentId: String = "101", onListing: (StudentActivity) -> Unit = {}): StudentActivity {
        val activity = loggedIn()
        // apply updates the in-memory preferences at once, so screens opened next read these ids
        // even before the disk write finishes.
        PreferenceHelper.getPreferences("user_db").edit().putString("student_id", studentId)
            .putString("parent_student_id", "501").putString("student_name", "Mia Morgan").apply()
        // onListing runs while the listing screen is still in front, before any navigation.
        onListing(activity)
        // Navigating to the current destination would push a second copy of it onto the back
        // stack, so the call is skipped in that case.
        if (currentDestination(activity) != destination) navController(activity).navigate(destination, args)
        idle()
        return activity
    }

    fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    fun dialogText(): String {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        // Gives an empty string when no dialog was shown or the latest one is no longer showing,
        // so waits on its text keep polling.
        return if (dialog != null && dialog.isShowing) texts(dialog.window!!.decorView).joinToString("\n") else ""
    }

    fun screenTexts(activity: Activity): List<String> =
        texts(activity.window.decorView) + dialogText().lines().filter { it.isNotBlank() }

    fun texts(view: View): List<String> = when {
        // Visibility is checked first, so an INVISIBLE or GONE group hides all of its descendants.
        view.visibility != View.VISIBLE -> emptyList()
        // Buttons and EditTexts extend TextView, so their texts count too; blank or null text adds
        // nothing.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Children are visited depth-first in child order, so texts appear in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
