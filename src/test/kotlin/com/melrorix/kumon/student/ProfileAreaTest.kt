package com.melrorix.kumon.student

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentEditContactDetailBinding
import com.kumon.mykumon.databinding.FragmentMyProfileBinding
import com.melrorix.kumon.common.utils.LanguageHelper
import com.melrorix.kumon.server.StandInServer.text
import com.melrorix.kumon.student.AppTestSupport.confirm
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.idle
import com.melrorix.kumon.student.AppTestSupport.navController
import com.melrorix.kumon.student.AppTestSupport.openForStudent
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.notificationList.NotificationFragment
import com.melrorix.kumon.student.ui.modules.profile.MyProfileFragment
import com.melrorix.kumon.student.ui.modules.profile.contactdetails.ContactDetailViewModel
import com.melrorix.kumon.student.ui.modules.profile.contactdetails.ContactDetailsFragment
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J15-J18: notifications, settings, my profile and contact details, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileAreaTest {

    /**
     * Key used to find this parent's notifications and profile on the server.
     */
    private val email = "parent@example.com"
    /**
     * Student whose settings and account record the tests read and delete.
     */
    private val studentId = "101"

    /**
     * Live server rows for this parent; sizes and ids are compared with what the screen loaded.
     */
    private fun notifications() = server.all("notifications", "user_email", email)

    /** Scrolls to the last row, as a user does to get the next page. */
    private fun scrollToEnd(screen: NotificationFragment) = screen.mBinding.rvNotification.run {
        // Jumps to the last loaded row. With no adapter yet the target is position 0.
        scrollToPosition((adapter?.itemCount ?: 1) - 1)
        // A one-pixel downward scroll after the jump, so the list reports movement and not only a
        // new position.
        scrollBy(0, 1)
    }

    /** Opens the notifications and scrolls until every page is in. */
    private fun openNotifications(): Pair<StudentActivity, NotificationFragment> {
        // `openForStudent` starts on the notification destination.
        val activity = openForStudent(R.id.notificationFragment)
        val screen = currentFragment(activity) as NotificationFragment
        // The first load holds 10 items; the wait makes sure paging starts from a loaded page.
        waitFor { screen.vmNotification.notificationList.value?.size == 10 }
        // Each poll scrolls again, so each poll can pull one more page, until the loaded count
        // equals the server's.
        waitFor { scrollToEnd(screen); screen.vmNotification.notificationList.value?.size == notifications().size }
        return activity to screen
    }

    private fun row(screen: NotificationFragment, position: Int): View = screen.mBinding.rvNotification.run {
        // Scrolls on every poll until the row at `position` is laid out and has a view holder.
        waitFor { scrollToPosition(position); findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun notificationsArePagedAndDeletedAfterConfirmation() {
        // Taken before the screen opens so the delete can be checked as exactly one fewer.
        val total = notifications().size
        val (activity, screen) = openNotifications()
        assertEquals(total, screen.vmNotification.totalCount)
        // The highest id is expected at row 0, the row selected next.
        val newest = notifications().maxByOrNull { it.get("id").asInt }!!
        row(screen, 0).findViewById<CheckBox>(R.id.cbSelect).performClick()
        screen.mBinding.ivDelete.performClick()
        idle()
        assertTrue(dialogText().contains(activity.getString(R.string.delete_notification)))
        try {
            confirm()
            // `totalCount` in the view model drops only after the server call returns.
            waitFor { screen.vmNotification.totalCount == total - 1 }
            assertEquals(total - 1, notifications().size)
            assertFalse(notifications().any { it.get("id") == newest.get("id") })
        } finally {
            // Puts the deleted notification back, at the end of the server list, even when an
            // assertion failed.
            server.list("notifications").add(newest)
        }
    }

    @Test
    fun openingANotificationMarksItReadAndGoesToItsTarget() {
        // The first notification whose `data.type` is `ekc_registration_status`.
        val note = notifications().first { text(it.getAsJsonObject("data"), "type") == "ekc_registration_status" }
        // Marked unread on the server's own object, which the screen then loads; the wait below
        // polls that same object.
        note.addProperty("read_status", "0")
        val (activity, screen) = openNotifications()
        // Finds the row by id in the loaded list, since its position depends on paging order.
        row(screen, screen.vmNotification.notificationList.value!!.indexOfFirst { it.id == note.get("id").asInt }).performClick()
        waitFor { text(note, "read_status") == "1" }
        waitFor { currentDestination(activity) == R.id.kcFragment }
        // Opening the notification stores its `student_id` in `user_db`.
        assertEquals(text(note.getAsJsonObject("data"), "student_id"), PreferenceHelper.getPreferences("user_db").getString("student_id", ""))
        activity.onBackPressed()
        val newest = notifications().maxOf { it.get("id").asInt }
        // After back, the list reloads and the highest id is first again.
        waitFor { screen.vmNotification.notificationList.value?.firstOrNull()?.id == newest }
    }

    @Test
    fun settingsStoreTheSwitchReachHelpAndSwitchLanguage() {
        // Arguments for the terms link that the settings screen is given.
        val activity = openForStudent(R.id.settingsFragment, bundleOf("my_profile_terms_condition" to "Terms", "my_profile_terms_url" to "terms.pdf"))
        val switch = activity.findViewById<View>(R.id.ivCbNotification)
        assertTrue(switch.isSelected)
        switch.performClick()
        // The default of 1 makes the wait hold until the switch has written 0.
        waitFor { PreferenceHelper.getPreferences("app_db").getInt("notification_status", 1) == 0 }
        // The server's `notification_settings` row for the student must also read "0".
        assertEquals("0", text(server.find("notification_settings", "student_id", studentId), "notification_status"))
        assertFalse(switch.isSelected)

        activity.findViewById<View>(R.id.viewContactUs).performClick()
        waitFor { currentDestination(activity) == R.id.contactUsWebViewFragment }
        activity.onBackPressed()
        idle()
        activity.findViewById<View>(R.id.viewFaq).performClick()
        waitFor { currentDestination(activity) == R.id.quickHelpFragment }
        activity.onBackPressed()
        idle()

        activity.findViewById<View>(R.id.viewChangeLanguage).performClick()
        idle()
        // Item 1 of the language list, which the next lines expect to select Vietnamese ("vi").
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(1)
        idle()
        try {
            assertEquals("vi", PreferenceHelper.getPreferences("app_db").getString("selected_language", ""))
            // Changing language finishes the activity and starts a new `StudentActivity`.
            assertTrue(activity.isFinishing)
            assertEquals(StudentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // The application's resources now resolve strings in the new language.
            assertEquals("Cài đặt", RuntimeEnvironment.getApplication().getString(R.string.open_settings))
        } finally {
            // Restores English for later tests, whether or not the checks passed.
            LanguageHelper.setLanguage(activity, "en")
        }
    }

    @Test
    fun deletingTheStudentNeedsConfirmationAndGoesBackToTheAccounts() {
        val students = server.list("student_accounts")
        val student = server.find("student_accounts", "student_id", studentId)!!
        // Remembered so the student can go back to the same place in the list.
        val index = students.indexOf(student)
        val activity = openForStudent(R.id.settingsFragment)
        activity.findViewById<View>(R.id.viewDeleteStudent).performClick()
        idle()
        assertTrue(dialogText().contains(activity.getString(R.string.delete_message)))
        try {
            confirm()
            waitFor { currentDestination(activity) == R.id.accountListing }
            assertEquals(null, server.find("student_accounts", "student_id", studentId))
        } finally {
            if (!students.contains(student)) {
                // `students` is a Gson `JsonArray`, whose `add` only appends. So the rows are
                // copied out, the array is emptied from the front, and the student is inserted at
                // its old index in the copy.
                val rest = students.toList().also { while (students.size() > 0) students.remove(0) }.toMutableList()
                rest.add(index, student)
                // Refills the array in the original order.
                rest.forEach { students.add(it) }
            }
        }
    }

    @Test
    fun settingsLogoutClearsTheUserAndShowsLogin() {
        val activity = openForStudent(R.id.settingsFragment)
        activity.findViewById<View>(R.id.viewLogout).performClick()
        idle()
        confirm()
        waitFor { currentDestination(activity) == R.id.loginFragment }
        // Logout leaves no key at all in `user_db`.
        assertTrue(PreferenceHelper.getPreferences("user_db").all.isEmpty())
    }

    @Test
    fun freeTrialLogoutOnNotificationsShowsLogin() {
        // The block sets `free_trial` to true in `user_db`, which puts the logout icon on the
        // notification screen.
        val activity = openForStudent(R.id.notificationFragment) { PreferenceHelper.getPreferences("user_db").edit().putBoolean("free_trial", true).apply() }
        currentFragment(activity)!!.requireView().findViewById<View>(R.id.imvLogout).performClick()
        idle()
        confirm()
        waitFor { currentDestination(activity) == R.id.loginFragment }
    }

    @Test
    fun profileShowsTheServerDetailsAndOpensADocument() {
        // Granted so tapping a document goes straight to the download manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val activity = openForStudent(R.id.myProfileFragment)
        val binding = profile(activity)
        // Waits until the first enrolment document row exists.
        waitFor { binding.rlEnrollmentDocument.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Alex Morgan", binding.tvParentName.text.toString())
        assertEquals(email, binding.edtEmailValue.text.toString())
        assertEquals("Mia Morgan", binding.tvHead.text.toString())
        binding.rlEnrollmentDocument.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<ImageView>(R.id.iVA).performClick()
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Robolectric's download manager records requests without downloading; exactly one is
        // expected.
        waitFor { downloads.requestCount == 1 }
        val url = shadowOf(downloads.getRequest(0)).uri.toString()
        assertTrue(url, url.endsWith("/files/documents/enrolment_mia.pdf"))
        // Fetches the URL over HTTP and checks the "%PDF" signature at the start of a PDF file.
        assertTrue(URL(url).readBytes().decodeToString().startsWith("%PDF"))
    }

    /**
     * Binding of whichever `MyProfileFragment` is current.
     */
    private fun profile(activity: StudentActivity) = (currentFragment(activity) as MyProfileFragment).getViewDataBinding() as FragmentMyProfileBinding

    /**
     * `null` when no profile matches the email or it has no `contact_details`.
     */
    private fun storedContact(): JsonObject? = server.find("profiles", "email", email)?.getAsJsonObject("contact_details")

    @Test
    fun noStoredOrDetectedCountryCodeLeavesTheFieldEmpty() {
        val contact = storedContact()!!
        // An empty stored code; the test expects the form to leave the field empty too.
        contact.addProperty("country_code", "")
        try {
            val activity = openForStudent(R.id.myProfileFragment)
            waitFor { profile(activity).toolbarInstructor.imvRight.isShown }
            profile(activity).toolbarInstructor.imvRight.performClick()
            waitFor { currentDestination(activity) == R.id.contactDetailsFragment }
            val form = (currentFragment(activity) as ContactDetailsFragment).getViewDataBinding() as FragmentEditContactDetailBinding
            assertEquals("", form.etCountryCode.text.toString())
        } finally {
            // Puts back "+61", the code the other tests expect.
            contact.addProperty("country_code", "+61")
        }
    }

    @Test
    fun contactDetailsAreSavedAndShownOnTheProfile() {
        // Deep copy, so later edits to the live object cannot change what is restored.
        val before = storedContact()?.deepCopy()
        val activity = openForStudent(R.id.myProfileFragment)
        val profile = profile(activity)
        waitFor { profile.toolbarInstructor.imvRight.isShown }
        profile.toolbarInstructor.imvRight.performClick()
        waitFor { currentDestination(activity) == R.id.contactDetailsFragment }
        val screen = currentFragment(activity) as ContactDetailsFragment
        // Leaving and returning rebuilds the fragment's view while the activity-scoped view model
        // stays.
        navController(activity).navigate(R.id.settingsFragment)
        idle()
        navController(activity).popBackStack()
        idle()
        val placeholder = activity.getString(R.string.select_social_media_type)
        // After the view is rebuilt, the placeholder appears once in the type names, not once per
        // view creation.
        assertEquals(1, ViewModelProvider(activity)[ContactDetailViewModel::class.java].socialMediaTypeNames.count { it == placeholder })
        val form = screen.getViewDataBinding() as FragmentEditContactDetailBinding
        idle()
        assertEquals(text(before, "mobile_number"), form.etMobileNumber.text.toString())
        try {
            // Order of checks: an empty mobile is refused first, then a malformed email. A blank
            // email is then accepted.
            form.etMobileNumber.setText("")
            form.btnSave.performClick()
            waitFor { dialogText().contains(activity.getString(R.string.contact_error_mobile_empty)) }
            ShadowDialog.getLatestDialog().dismiss()
            form.etMobileNumber.setText("0498765432")
            form.etEmail.setText("alex")
            form.btnSave.performClick()
            waitFor { dialogText().contains(activity.getString(R.string.contact_error_email_invalid)) }
            ShadowDialog.getLatestDialog().dismiss()
            form.etEmail.setText("")
            form.etSocialMediaType.performClick()
            idle()
            // Item 2 of the type list; this dialog is a framework `AlertDialog`, unlike the
            // language picker.
            shadowOf((ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView).performItemClick(2)
            form.etSocialMedia.setText("alexmorgan")
            form.btnSave.performClick()
            // A successful save returns to the profile.
            waitFor { currentDestination(activity) == R.id.myProfileFragment }
            assertEquals("0498765432", text(storedContact(), "mobile_number"))
            val shown = profile(activity)
            waitFor { shown.tvMobileValue.text.contains("0498765432") }
            assertTrue(shown.tvSocialMediaValue.text.toString(), shown.tvSocialMediaValue.text.contains("alexmorgan"))
        } finally {
            // Restores the copied contact details on the server.
            server.find("profiles", "email", email)!!.add("contact_details", before)
        }
    }
}
