package com.melrorix.kumon.student.addaccount

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport
import com.melrorix.kumon.student.model.Document
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the add-account, centre request and Australian registration tests. */
object AddAccountTestSupport {

    /** Starts the app, logs the seeded parent in, then opens [destination] as the account listing does. */
    fun <T> open(destination: Int, beforeOpening: () -> Unit = {}): Pair<StudentActivity, T> {
        val activity = AppTestSupport.launchFromSplash()
        AppTestSupport.logIn(activity, "PARENT01", "Passw0rd!")
        // logged in: the session is stored and the app heads for the account listing, the caller of these screens
        AppTestSupport.waitFor { PreferenceHelper.getPreferences("user_db").getString("access_token", "")!!.isNotEmpty() }
        if (AppSession.documents.isEmpty()) {
            // the session's documents, as the account listing loads them from the server's base data
            AppSession.documents = AppTestSupport.server.list("documents").map { Gson().fromJson(it, Document::class.java) }
        }
        beforeOpening()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(destination)
        AppTestSupport.waitFor { AppTestSupport.currentDestination(activity) == destination && AppTestSupport.currentFragment(activity)?.view != null }
        @Suppress("UNCHECKED_CAST")
        return activity to AppTestSupport.currentFragment(activity) as T
    }

    /** Waits until the screen [destination] has gone back to its caller (the account listing; with no screen
     *  below it, the app's task is left as navigating up from a lone screen does). */
    fun waitForBack(activity: StudentActivity, destination: Int) {
        AppTestSupport.waitFor { activity.isFinishing || AppTestSupport.currentDestination(activity) != destination }
    }

    /** Lays the list out and taps its item at [position]. */
    fun RecyclerView.tapItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppTestSupport.idle()
    }

    /** Taps the positive button of the alert showing. */
    fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
    }

    /** Accepts the terms document in its dialog. */
    fun acceptTermsDocument() {
        AppTestSupport.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnAccept) != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnAccept).performClick()
        AppTestSupport.idle()
    }
}
