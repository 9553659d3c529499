package com.melrorix.kumon.student

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport.confirm
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.navController
import com.melrorix.kumon.student.AppTestSupport.screenTexts
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.texts
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Tests the home screen: its options, the block for updated documents, the tutorial, the dashboard
 * and the level request.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /** The home of a student whose centre (SGP) offers the level request. */
    private fun openHome(studentId: String, tutorialSkipped: Boolean = true): StudentActivity {
        // The block runs after login and before navigation, so the home finds these values when it
        // opens.
        val activity = AppTestSupport.openForStudent(R.id.studentHomeFragment, studentId = studentId) {
            PreferenceHelper.getPreferences("app_db").putValue("tutorial_skipped", tutorialSkipped)
            // Only student_id and country_code are set; the JSON leaves every other field unset.
            AppSession.centerInfo = Gson().fromJson("""{"student_id":"$studentId","country_code":"SGP"}""", CenterInfo::class.java)
        }
        AppTestSupport.waitForHome(activity)
        return activity
    }

    /** The request sheet of the home's option 6, then its level request row. */
    private fun openLevelRequest(activity: StudentActivity) {
        // Index 6 is the request sheet; it opens a dialog, not a destination.
        tapRow(activity, R.id.rvHome, activity.resources.getStringArray(R.array.StudentDashBoardOptionsName)[6])
        // The sheet is the latest dialog, and its first row must be the level request.
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rlCenter)
        assertTrue(texts(rows.getChildAt(0)).contains(activity.getString(R.string.level_request)))
        rows.getChildAt(0).performClick()
        AppTestSupport.idle()
        assertEquals(R.id.levelRequestFragment, currentDestination(activity))
    }

    /**
     * The !! fails if there is no current fragment or no view with this id.
     */
    private fun list(activity: StudentActivity, id: Int): RecyclerView = currentFragment(activity)!!.requireView().findViewById(id)!!

    private fun tapRow(activity: StudentActivity, listId: Int, text: String) {
        // Searches only attached children, so rows scrolled out of view are not found.
        val rv = list(activity, listId)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(text) }.performClick()
        AppTestSupport.idle()
    }

    /** J11: each home option opens its screen; the request sheet opens the level request. */
    @Test
    fun homeOptionsOpenTheirScreens() {
        val activity = openHome("101")
        val names = activity.resources.getStringArray(R.array.StudentDashBoardOptionsName)
        // Index 6 is left out because it opens a sheet; openLevelRequest checks it separately.
        val targets = mapOf(0 to R.id.dashboardFragment, 1 to R.id.audioDashBoardFragment, 2 to R.id.notificationFragment,
            3 to R.id.myProfileFragment, 4 to R.id.worksheetFragment, 5 to R.id.answerBookFragment,
            7 to R.id.friendRecommendationWebViewFragment, 8 to R.id.scanWorksheet, 9 to R.id.kcFragment)
        for ((index, target) in targets) {
            tapRow(activity, R.id.rvHome, names[index])
            // The option name is the failure message, so it names the failing option.
            assertEquals(names[index], target, currentDestination(activity))
            // Pops back to the home (the home itself stays), so every option starts from there.
            navController(activity).popBackStack(R.id.studentHomeFragment, false)
            AppTestSupport.idle()
        }
        openLevelRequest(activity)
    }

    /** J11 rule: with updated documents every option shows the update dialog; "View terms" opens the forms. */
    @Test
    fun updatedDocumentsBlockTheHome() {
        // Student 201 is the case with updated documents; the tap must leave the user on the home
        // with the dialog shown.
        val activity = openHome("201")
        tapRow(activity, R.id.rvHome, "Dashboard")
        waitFor { dialogText().contains("New Kumon Auckland Central") }
        assertEquals(R.id.studentHomeFragment, currentDestination(activity))
        confirm()
        // The positive button, "View terms", opens kcFragment.
        assertEquals(R.id.kcFragment, currentDestination(activity))
    }

    /** J11: the tutorial shows once, skip hides it for good; the swap icon opens the account list. */
    @Test
    fun tutorialSkipAndStudentSwitch() {
        val activity = openHome("101", tutorialSkipped = false)
        waitFor { activity.binding.tutorialOverlay.visibility == View.VISIBLE }
        // Back from the home goes to the account listing and hides the overlay.
        activity.onBackPressed()
        waitFor { currentDestination(activity) == R.id.accountListing }
        assertEquals(View.GONE, activity.binding.tutorialOverlay.visibility)
        // The tutorial shows again on return, because skip has not been tapped.
        navController(activity).navigate(R.id.studentHomeFragment)
        waitFor { activity.binding.tutorialOverlay.visibility == View.VISIBLE }
        activity.binding.btnSkipTutorial.performClick()
        assertEquals(View.GONE, activity.binding.tutorialOverlay.visibility)
        // Skip persists in app_db, under the same key that openHome's tutorialSkipped writes.
        assertTrue(PreferenceHelper.getPreferences("app_db").getBoolean("tutorial_skipped", false))
        (currentFragment(activity)!!.requireView().findViewById<View>(R.id.toolbarInstructorHome))
            .findViewById<View>(R.id.imvRight).performClick()
        AppTestSupport.idle()
        assertEquals(R.id.accountListing, currentDestination(activity))
    }

    /** J12: the dashboard shows the student's subjects and levels; its card opens notifications. */
    @Test
    fun dashboardShowsSubjectsFromServer() {
        val activity = openHome("101")
        tapRow(activity, R.id.rvHome, "Dashboard")
        waitFor { currentDestination(activity) == R.id.dashboardFragment &&
            screenTexts(activity).containsAll(listOf("Welcome Mia Morgan", "Kumon Parramatta", "Math", "Level C", "Reading")) }
        currentFragment(activity)!!.requireView().findViewById<View>(R.id.cardNotification).performClick()
        AppTestSupport.idle()
        assertEquals(R.id.notificationFragment, currentDestination(activity))
    }

    /** J14: the student at a Singapore centre reaches the level request by taps; no choice is refused; a request is stored and its subject leaves the list. */
    @Test
    fun levelRequestIsStored() {
        val activity = AppTestSupport.loggedIn()
        // Scrolls so that row 3 is bound, since tapRow finds only attached rows.
        list(activity, R.id.rvAccounts).scrollToPosition(3)
        waitFor { list(activity, R.id.rvAccounts).findViewHolderForAdapterPosition(3) != null }
        tapRow(activity, R.id.rvAccounts, "Zoe Morgan")
        AppTestSupport.waitForHome(activity)
        openLevelRequest(activity)
        // Both subjects are listed before any choice is made.
        waitFor { list(activity, R.id.recycleLevels).childCount == 2 }
        // Proceed with nothing chosen must show select_subject_level.
        currentFragment(activity)!!.requireView().findViewById<View>(R.id.btnProceed).performClick()
        waitFor { dialogText().contains(activity.getString(R.string.select_subject_level)) }
        ShadowDialog.getLatestDialog().dismiss()
        tapRow(activity, R.id.recycleLevels, "Math")
        currentFragment(activity)!!.requireView().findViewById<View>(R.id.btnProceed).performClick()
        waitFor { dialogText().contains("Level F of Math has been requested.") }
        // The request must be stored in the server's level_requests table for student 301 with
        // subject MA.
        assertTrue(server.all("level_requests", "student_id", "301").any { it.get("subject_code").asString == "MA" })
        confirm()
        // The requested subject leaves the list, so 2 rows become 1.
        waitFor { list(activity, R.id.recycleLevels).childCount == 1 }
    }
}
