/*
 * Tests the audio library screen. The server's subjects and levels are saved to the Room database,
 * and the pager shows one tab per subject. A track row first downloads its file, then plays it
 * through MediaPlayer, and the toolbar stops it. frame advances the main looper and forces a
 * measure and layout of the decor view, so the pager and RecyclerView create their pages and rows.
 * page, tabs and row all build on frame and on library, which casts the current fragment. io runs
 * DAO reads off the main thread so the test thread gets their results.
 */
package com.melrorix.kumon.student.audio

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.R
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.idle
import com.melrorix.kumon.student.AppTestSupport.openForStudent
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.KumonStudentApplication
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioDashboardFragment
import com.melrorix.kumon.student.ui.modules.audioDashboard.subjects.AudioDashboardPagerAdapter
import com.melrorix.kumon.student.ui.modules.audioDashboard.subjects.updated.SubjectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AudioDashboardTest {

    /** The database is read off the main thread, as Room requires. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /** Runs a frame, so the pager and lists lay out. */
    private fun frame(activity: StudentActivity) {
        // 20 ms of looper time lets posted work run. The explicit measure and layout at a fixed
        // 1080 by 4000 size is what lets the RecyclerView bind rows, which
        // findViewHolderForAdapterPosition then finds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        idle()
    }

    private fun library(activity: StudentActivity) = currentFragment(activity) as AudioDashboardFragment

    private fun page(activity: StudentActivity, index: Int): SubjectFragment {
        val pager = library(activity).mBinding.pager
        // currentItem is set and a frame is run before mPageInfoList is read, so that the adapter
        // has created and attached that page's fragment.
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
        // The holder is null for a row that has not been laid out, and the !! turns that case into
        // an immediate failure.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** J13: subjects and levels from the server into the database; a track is downloaded, played and stopped. */
    @Test
    fun libraryDownloadsAndPlaysTrack() {
        val activity = openForStudent(R.id.audioDashBoardFragment, bundleOf("student_id" to "101", "50" to "CS1011"))
        frame(activity)
        // Three tabs means the server's subjects have arrived. The tabs are checked in display
        // order; the level codes are then checked in the order the database returns them.
        waitFor { tabs(activity).size == 3 }
        assertEquals(listOf("English", "Math", "Reading"), tabs(activity))
        val db = KumonStudentApplication.database
        assertEquals(listOf("4A", "C", "B"), io { db.getSubjectDao().getSubjects("101") }.map { it.currentLevelCode })
        assertEquals(3, io { db.getLevelStudentDao().getLevel("101", "MA", "C") }!!.daysPlayed)

        // Index 1 is the Math page, whose list holds the tracks of level C of subject MA for
        // student 101.
        val math = page(activity, 1)
        waitFor { math.mBinding.rvAudio.adapter!!.itemCount == 3 }
        assertEquals("Level C · played on 3 days this week", math.mBinding.tvLevelName.text.toString())
        row(activity, math.mBinding.rvAudio, 0).performClick()
        // On a track not yet downloaded, the first click downloads rather than plays. The wait
        // polls the database flag that marks the download as done. Then the file under
        // filesDir/audio/101 is compared byte by byte with the server's source file.
        waitFor { io { db.getAudioDao().getAudios("101", "MA", "C") }[0].isDownloaded }
        val file = File(activity.filesDir, "audio/101/11_Counting to 100")
        assertTrue(file.readBytes().contentEquals(File("stubs/server/files/audio/ma_c_counting.wav").readBytes()))

        // a downloaded track plays; the toolbar's right button stops it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(60000, 0))
        // The row can be rebound after the download, so frames run until position 0 has a view
        // holder again.
        waitFor { frame(activity); math.mBinding.rvAudio.findViewHolderForAdapterPosition(0) != null }
        // A second click on a downloaded row plays it. The view model's loading flag reads true
        // while the track plays.
        row(activity, math.mBinding.rvAudio, 0).performClick()
        val vm = library(activity).vmAudioDashBoard
        assertTrue(math.player!!.isPlaying)
        assertEquals(true, vm.loading.value)
        val toolbar = library(activity).mBinding.toolbarInstructor
        assertEquals(View.VISIBLE, toolbar.imvRight.visibility)
        // The toolbar's right button releases the player, which leaves player null and loading
        // false.
        toolbar.imvRight.performClick()
        assertEquals(null, math.player)
        assertEquals(false, vm.loading.value)

        // a track whose file the server lacks: the screen's download message
        row(activity, math.mBinding.rvAudio, 2).performClick()
        waitFor { dialogText().contains("Number review (withdrawn) could not be downloaded.") }
        assertFalse(io { db.getAudioDao().getAudios("101", "MA", "C") }[2].isDownloaded)
    }
}
