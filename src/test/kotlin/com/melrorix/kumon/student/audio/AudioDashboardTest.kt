package com.melrorix.kumon.student.audio

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.idle
import com.melrorix.kumon.student.AppTestSupport.launchFromSplash
import com.melrorix.kumon.student.AppTestSupport.logIn
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.KumonStudentApplication
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioDashboardFragment
import com.melrorix.kumon.student.ui.modules.audioDashboard.subjects.AudioDashboardPagerAdapter
import com.melrorix.kumon.student.ui.modules.audioDashboard.subjects.updated.SubjectFragment
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AudioDashboardTest {

    /** Logs in, picks the student as the account listing does, and opens the audio library with its arguments. */
    private fun openLibrary(studentId: String, prepare: () -> Unit = {}): StudentActivity {
        val activity = launchFromSplash()
        logIn(activity, "PARENT01", "Passw0rd!")
        waitFor { !PreferenceHelper.getPreferences("user_db").getString("access_token", "").isNullOrEmpty() }
        prepare()
        navigate(activity, studentId)
        return activity
    }

    /** Picks the student as the account listing does and opens the audio library with the listing's arguments. */
    private fun navigate(activity: StudentActivity, studentId: String) {
        val prefs = PreferenceHelper.getPreferences("user_db")
        prefs.putValue("student_id", studentId)
        prefs.putValue("student_name", "Mia Morgan")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.audioDashBoardFragment, bundleOf("student_id" to studentId, "50" to "CS1011"))
        frame(activity)
    }

    /** The database is read off the main thread, as Room requires. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /** Lets the main looper run a frame, so the pager and lists lay out their pages and rows. */
    private fun frame(activity: StudentActivity) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        idle()
    }

    private fun library(activity: StudentActivity) = currentFragment(activity) as AudioDashboardFragment

    private fun page(activity: StudentActivity, index: Int): SubjectFragment {
        val pager = library(activity).mBinding.pager
        pager.currentItem = index
        frame(activity)
        return (pager.adapter as AudioDashboardPagerAdapter).mPageInfoList[index].fragment
    }

    private fun tabs(activity: StudentActivity): List<String> {
        val tabs = library(activity).mBinding.mTabLayout
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    private fun row(activity: StudentActivity, list: RecyclerView, position: Int): View {
        frame(activity)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** J13: the student's subjects and levels from the server into the database; a track is downloaded for real, played and stopped. */
    @Test
    fun libraryDownloadsAndPlaysTrack() {
        val activity = openLibrary("101")
        waitFor { tabs(activity).size == 3 }
        assertEquals(listOf("English", "Math", "Reading"), tabs(activity))
        val db = KumonStudentApplication.database
        assertEquals(listOf("4A", "C", "B"), io { db.getSubjectDao().getSubjects("101") }.map { it.currentLevelCode })
        assertEquals(3, io { db.getLevelStudentDao().getLevel("101", "MA", "C") }!!.daysPlayed)

        val math = page(activity, 1)
        waitFor { math.mBinding.rvAudio.adapter!!.itemCount == 3 }
        assertEquals("Level C · played on 3 days this week", math.mBinding.tvLevelName.text.toString())
        row(activity, math.mBinding.rvAudio, 0).performClick()
        waitFor { io { db.getAudioDao().getAudios("101", "MA", "C") }[0].isDownloaded }
        val file = File(activity.filesDir, "audio/101/11_Counting to 100")
        assertTrue(file.readBytes().contentEquals(File("stubs/server/files/audio/ma_c_counting.wav").readBytes()))

        // a downloaded track plays; the toolbar's right button stops it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(60000, 0))
        waitFor { math.mBinding.rvAudio.findViewHolderForAdapterPosition(0) != null && frameDone(activity) }
        row(activity, math.mBinding.rvAudio, 0).performClick()
        val vm = library(activity).vmAudioDashBoard
        assertTrue(math.player!!.isPlaying)
        assertEquals(true, vm.loading.value)
        val toolbar = library(activity).mBinding.toolbarInstructor
        assertEquals(View.VISIBLE, toolbar.imvRight.visibility)
        toolbar.imvRight.performClick()
        assertEquals(null, math.player)
        assertEquals(false, vm.loading.value)

        // a track whose file the server no longer has: the download fails with the screen's message
        row(activity, math.mBinding.rvAudio, 2).performClick()
        waitFor { dialogText().contains("Number review (withdrawn) could not be downloaded.") }
        assertFalse(io { db.getAudioDao().getAudios("101", "MA", "C") }[2].isDownloaded)
    }

    private fun frameDone(activity: StudentActivity): Boolean {
        frame(activity)
        return true
    }

    /** The empty and error views: a level without audio shows the server's message, a level without tracks the empty view, a student without subjects the empty library. */
    @Test
    fun emptyAndErrorViews() {
        val activity = openLibrary("101")
        waitFor { tabs(activity).size == 3 }
        val english = page(activity, 0)
        waitFor { english.mBinding.errorView.root.visibility == View.VISIBLE }
        assertEquals("Audio for Level 4A is not available yet.", english.mBinding.errorView.tvErrorMessage.text.toString())
        val reading = page(activity, 2)
        waitFor { reading.mBinding.emptyView.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, reading.mBinding.errorView.root.visibility)

        navigate(activity, "102")
        waitFor { library(activity).mBinding.tvEmptyMessage.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, library(activity).mBinding.imvEmptySubject.visibility)
    }

    /** The network check: offline, a student with nothing stored gets the network alert. */
    @Test
    fun offlineWithoutStoredSubjectsShowsNetworkAlert() {
        val activity = openLibrary("101")
        waitFor { tabs(activity).size == 3 }
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        navigate(activity, "103")
        waitFor { dialogText().contains(activity.getString(R.string.error_no_network_available)) }
    }

    /** Free trial: the trial's subjects by its code and country; the right button logs out to the login screen. */
    @Test
    fun freeTrialLibraryAndLogout() {
        val activity = openLibrary("") {
            val prefs = PreferenceHelper.getPreferences("user_db")
            prefs.putValue("free_trial", true)
            prefs.putValue("free_trial_code", "482913")
            prefs.putValue("country_code", "AUS")
            server.list("free_trials").add(JsonObject().apply {
                addProperty("free_trial_code", "482913")
                addProperty("sys_country_cd", "AUS")
            })
        }
        waitFor { tabs(activity) == listOf("English") }
        val english = page(activity, 0)
        waitFor { english.mBinding.rvAudio.adapter!!.itemCount == 1 }

        val toolbar = library(activity).mBinding.toolbarInstructor
        assertEquals(View.GONE, toolbar.imvBack.visibility)
        toolbar.imvRight.performClick()
        assertTrue(dialogText().contains(activity.getString(R.string.confirm_logout)))
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        idle()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(R.id.loginFragment, currentDestination(activity))
        assertFalse(PreferenceHelper.getPreferences("user_db").getBoolean("free_trial", false))
    }
}
