package com.melrorix.kumon.student.utils.fcm

import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.kumon.mykumon.R
import com.melrorix.kumon.server.StandInServer
import androidx.test.platform.app.InstrumentationRegistry
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.launchFromSplash
import com.melrorix.kumon.student.AppTestSupport.logIn
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.setUp
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.AppTestSupport.waitForAccounts
import com.melrorix.kumon.student.addaccount.AddAccountTestSupport.listingRows
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.splash.SplashActivity
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCMListenerServiceTest {

    /** Hands the service a message as the SDK does: a RemoteMessage built from the data bundle. */
    private fun push(vararg data: Pair<String, String>) {
        Robolectric.setupService(FCMListenerService::class.java).onMessageReceived(RemoteMessage(bundleOf(*data)))
    }

    private fun notifications() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    ).allNotifications

    /** J33: a push to a logged-in user shows a notification whose tap opens the app with the message's fields. */
    @Test
    fun pushShowsNotificationForLoggedInUser() {
        val activity = launchFromSplash()
        logIn(activity, "PARENT01", "Passw0rd!")
        waitFor { currentDestination(activity) == R.id.accountListing }
        push("notification_type" to "audio_added", "title" to "New audio", "body" to "Mia has a new audio lesson.",
            "student_id" to "101", "worksheet_cd" to "A12")
        val notification = notifications().single()
        assertEquals("New audio", shadowOf(notification).contentTitle)
        assertEquals("Mia has a new audio lesson.", shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertTrue(tap.component!!.className in listOf(StudentActivity::class.java.name, SplashActivity::class.java.name))
        assertEquals("audio_added", tap.getStringExtra("notification_type"))
        assertEquals("101", tap.getStringExtra("student_id"))
        assertEquals("A12", tap.getStringExtra("worksheet_cd"))
    }

    /** J15: a tap on a "level_assigned" notification for Mia, then picking her, opens her audio library. */
    @Test
    fun levelAssignedTapOpensAudioLibrary() {
        val activity = launchFromSplash()
        logIn(activity, "PARENT01", "Passw0rd!")
        waitForAccounts(activity)
        push("notification_type" to "level_assigned", "title" to "New level", "body" to "Mia is on level C.", "student_id" to "101", "subject_cd" to "MA")
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, shadowOf(notifications().single().contentIntent).savedIntent)
        waitForAccounts(activity)
        listingRows(activity).first { it.tvStudentName.text.toString() == "Mia Morgan" }.root.performClick()
        waitFor { currentDestination(activity) == R.id.audioDashBoardFragment }
        val args = currentFragment(activity)!!.requireArguments()
        assertEquals("101", args.getString("student_id"))
        assertEquals("MA", args.getString("50"))
    }

    /** Nobody logged in: the push is not shown. */
    @Test
    fun noNotificationWithoutLogin() {
        setUp()
        PreferenceHelper.getPreferences("user_db").edit().clear().commit()
        push("notification_type" to "audio_added", "title" to "New audio", "body" to "x")
        assertTrue(notifications().isEmpty())
    }

    /** A new token is stored by the service and reaches the server with the next account listing. */
    @Test
    fun newTokenIsStoredAndSentByTheListing() {
        setUp()
        Robolectric.setupService(FCMListenerService::class.java).onNewToken("token-from-push-service")
        assertEquals("token-from-push-service", PreferenceHelper.getPreferences("app_db").getString("fcm_id", ""))
        val activity = launchFromSplash()
        logIn(activity, "PARENT01", "Passw0rd!")
        waitFor { server.find("device_details", "device_token", "token-from-push-service") != null }
        assertEquals("2", StandInServer.text(server.find("device_details", "device_token", "token-from-push-service"), "device_type"))
    }
}
