/*
 * Checks the push message service by building it with Robolectric.setupService and calling its
 * message and token callbacks directly, as the push SDK would. The notification tests read what
 * was posted from the shadow NotificationManager and follow the tap intent saved in its
 * PendingIntent. The topic test edits the server's profile record and waits for the open profile
 * screen to show the change. The token test reads the stored token back from the app_db
 * preferences.
 */
package com.melrorix.kumon.student.utils.fcm

import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentMyProfileBinding
import androidx.test.platform.app.InstrumentationRegistry
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.listingRow
import com.melrorix.kumon.student.AppTestSupport.loggedIn
import com.melrorix.kumon.student.AppTestSupport.openForStudent
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.setUp
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.AppTestSupport.waitForAccounts
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.profile.MyProfileFragment
import com.melrorix.kumon.student.ui.modules.splash.SplashActivity
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class FCMListenerServiceTest {

    private fun push(vararg data: Pair<String, String>) {
        // Each push builds a fresh service; the pairs become the message's data through the Bundle
        // that RemoteMessage is built from.
        Robolectric.setupService(FCMListenerService::class.java).onMessageReceived(RemoteMessage(bundleOf(*data)))
    }

    /**
     * Returns every notification posted so far, so single() below also proves that exactly one was
     * shown.
     */
    private fun notifications() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    ).allNotifications

    /** J33: a push to a logged-in user shows a notification whose tap opens the app with its fields. */
    @Test
    fun pushShowsNotificationForLoggedInUser() {
        loggedIn()
        push("notification_type" to "audio_added", "title" to "New audio", "body" to "Mia has a new audio lesson.",
            "student_id" to "101", "worksheet_cd" to "A12")
        val notification = notifications().single()
        assertEquals("New audio", shadowOf(notification).contentTitle)
        assertEquals("Mia has a new audio lesson.", shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent).savedIntent
        // Either StudentActivity or SplashActivity is accepted as the tap's target; only the
        // extras are pinned down.
        assertTrue(tap.component!!.className in listOf(StudentActivity::class.java.name, SplashActivity::class.java.name))
        assertEquals("audio_added", tap.getStringExtra("notification_type"))
        assertEquals("101", tap.getStringExtra("student_id"))
        assertEquals("A12", tap.getStringExtra("worksheet_cd"))
    }

    /** J15: a tap on a "level_assigned" notification for Mia, then picking her, opens her audio library. */
    @Test
    fun levelAssignedTapOpensAudioLibrary() {
        val activity = loggedIn()
        push("notification_type" to "level_assigned", "title" to "New level", "body" to "Mia is on level C.", "student_id" to "101", "subject_cd" to "MA")
        // The saved tap intent is delivered to the running activity as a new intent, the way a tap
        // arrives while the app is open; the student must then still be picked in the listing.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, shadowOf(notifications().single().contentIntent).savedIntent)
        waitForAccounts(activity)
        listingRow(activity, "Mia Morgan").root.performClick()
        waitFor { currentDestination(activity) == R.id.audioDashBoardFragment }
        val args = currentFragment(activity)!!.requireArguments()
        assertEquals("101", args.getString("student_id"))
        // The subject code travels under the argument key "50", and this assertion pins that key.
        assertEquals("MA", args.getString("50"))
    }

    /** A silent "topic" push, handed over on a worker thread as the SDK does, reloads the profile in front. */
    @Test
    fun topicPushReloadsTheProfileInFront() {
        val activity = openForStudent(R.id.myProfileFragment)
        val binding = (currentFragment(activity) as MyProfileFragment).getViewDataBinding() as FragmentMyProfileBinding
        // Waiting for the first load ensures that the later number can only come from the refresh.
        waitFor { binding.tvMobileValue.text.isNotBlank() }
        val contact = server.find("profiles", "email", "parent@example.com").getAsJsonObject("contact_details")
        // The original value is kept so the shared profile record can be put back afterwards.
        val mobile = contact.get("mobile_number")
        contact.addProperty("mobile_number", "0499999999")
        val service = Robolectric.setupService(FCMListenerService::class.java)
        var error: Throwable? = null
        // onMessageReceived runs on a worker thread and join waits for it; a throw there would
        // otherwise be lost with that thread, so it is caught into error.
        thread { try { service.onMessageReceived(RemoteMessage(bundleOf("topic" to "refresh"))) } catch (e: Throwable) { error = e } }.join()
        // The wait ends on either an error or the new number, so a failing refresh does not wait
        // in vain for the number.
        waitFor { error != null || binding.tvMobileValue.text.contains("0499999999") }
        // Restored before the assertion, so the record is back even when the assertion fails.
        contact.add("mobile_number", mobile)
        assertNull(error)
    }

    /** J33: a new token is stored for the account listing to send. */
    @Test
    fun newTokenIsStored() {
        // setUp alone is enough here, because storing a new token needs no logged-in user.
        setUp()
        Robolectric.setupService(FCMListenerService::class.java).onNewToken("token-from-push-service")
        // The "" default makes a missing token fail the comparison.
        assertEquals("token-from-push-service", PreferenceHelper.getPreferences("app_db").getString("fcm_id", ""))
    }
}
