/*
 * Covers the worksheet list, the scan upload and the gallery, each reached as a user would. The
 * path is login, then Mia's row on the account listing, then her home, then one dashboard option
 * picked by index into `StudentDashBoardOptionsName`. Uploads go through Robolectric's
 * activity-result shadow with real JPEG files from the cache directory. The server's stored record
 * is then compared with the chosen grade, pages, date and file bytes. Gallery images count only
 * once their drawable is set.
 */
package com.melrorix.kumon.student

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentWorksheetScanListBinding
import com.kumon.mykumon.databinding.ItemWorksheetScanListBinding
import com.melrorix.kumon.server.StandInServer.text
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.idle
import com.melrorix.kumon.student.AppTestSupport.screenTexts
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.texts
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.notificationList.NotificationFragment
import com.melrorix.kumon.student.ui.modules.worksheetScanning.WorksheetScanList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate

/** J29-J31: worksheets, scanning and the gallery, from the login through Mia's home. */
@RunWith(RobolectricTestRunner::class)
class WorksheetTest {

    /**
     * Direct children of the view group `id` inside the current fragment's view.
     */
    private fun rows(activity: StudentActivity, id: Int) = currentFragment(activity)!!.requireView().findViewById<ViewGroup>(id).children

    private fun tap(activity: StudentActivity, id: Int, text: String) {
        // Waits for a row whose text contains `text`, then taps the first match.
        waitFor { rows(activity, id).any { texts(it).contains(text) } }
        rows(activity, id).first { texts(it).contains(text) }.performClick()
        idle()
    }

    private fun open(option: Int): StudentActivity {
        val activity = AppTestSupport.loggedIn()
        AppTestSupport.listingRow(activity, "Mia Morgan").root.performClick()
        AppTestSupport.waitForHome(activity)
        // `option` indexes the dashboard option names, so each test names its screen by position.
        tap(activity, R.id.rvHome, activity.resources.getStringArray(R.array.StudentDashBoardOptionsName)[option])
        return activity
    }

    /** The page images of the gallery once they have loaded from the server. */
    private fun galleryImages(activity: StudentActivity): List<ImageView> {
        // The gallery's first child fragment holds the page views.
        val page = currentFragment(activity)?.childFragmentManager?.fragments?.firstOrNull()?.view as? ViewGroup
        // Each child of the page's first view group is cast to `ImageView`, and only those with a
        // drawable are kept. Before loading, or with no page, the list is empty.
        return (page?.getChildAt(0) as? ViewGroup)?.children?.map { it as ImageView }?.filter { it.drawable != null }?.toList().orEmpty()
    }

    @Test
    fun worksheetsShowBySubject() {
        // Option 4 opens the worksheets.
        val activity = open(4)
        // Two entries for one subject are expected in a single text, on two lines.
        waitFor { screenTexts(activity).contains("2026-12-01  C 11-20\n2026-12-02  C 21-30") }
        assertTrue(screenTexts(activity).containsAll(listOf("Mathematics", "Reading", "2026-12-01  2A 1-10")))
    }

    @Test
    fun pickedPagesAreUploadedAndShown() {
        // Option 8 opens scanning.
        val activity = open(8)
        val pager = ((currentFragment(activity) as WorksheetScanList).getViewDataBinding() as FragmentWorksheetScanListBinding).viewPager
        // Pager pages are tagged by position; page 0 is the first.
        waitFor { pager.findViewWithTag<View>(0) != null }
        val page = DataBindingUtil.getBinding<ItemWorksheetScanListBinding>(pager.findViewWithTag(0))!!
        waitFor { page.actvWorksheet.adapter?.count == 2 }
        page.btnPick.performClick()
        // The picker intent the app started, needed to deliver the result to it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val files = (1..2).map { File(activity.cacheDir, "scan$it.jpg") }
        // Two small 30×40 JPEGs, whose bytes are compared with the uploaded pages.
        files.forEach { file -> file.outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // Both files in one `ClipData`, as a multi-select picker returns them.
        val clip = ClipData.newRawUri(null, Uri.fromFile(files[0])).apply { addItem(ClipData.Item(Uri.fromFile(files[1]))) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        // Item 1 of the worksheet list; the record check expects grade C, pages 21 to 30.
        page.actvWorksheet.setText(page.actvWorksheet.adapter.getItem(1).toString())
        page.tvDate.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        page.btnUpload.performClick()
        waitFor { currentDestination(activity) == R.id.galleryWorksheet }
        val record = server.list("worksheet_records").last().asJsonObject
        // The last stored record holds grade, start page, end page and date as text.
        assertEquals(listOf("C", "21", "30", LocalDate.now().toString()), listOf("grade", "startPage", "endPage", "date").map { text(record, it) })
        // `pages` holds file paths; the bytes there must equal the picked files, in order.
        assertEquals(files.map { it.readBytes().toList() }, record.getAsJsonArray("pages").map { File(it.asString).readBytes().toList() })
        waitFor { galleryImages(activity).size == 2 }
        assertTrue(screenTexts(activity).containsAll(listOf("Mathematics", "C", "21", "30")))
        AppTestSupport.navController(activity).navigate(R.id.settingsFragment)
        idle()
        AppTestSupport.navController(activity).popBackStack()
        idle()
        // After leaving and coming back, the gallery still has one tab, not one per view creation.
        assertEquals(1, currentFragment(activity)!!.requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount)
    }

    @Test
    fun reviewedRecordNotificationOpensItsGallery() {
        // Option 2 opens the notifications.
        val activity = open(2)
        val screen = currentFragment(activity) as NotificationFragment
        val list = screen.mBinding.rvNotification
        val notes = { screen.vmNotification.notificationList.value.orEmpty() }
        val position = { notes().indexOfFirst { it.data.type == "record_reviewed" } }
        waitFor { notes().size == 10 }
        // Scrolls to the end on each poll until a `record_reviewed` notification is loaded.
        waitFor { list.scrollToPosition(notes().size - 1); list.scrollBy(0, 1); position() >= 0 }
        waitFor { list.scrollToPosition(position()); list.findViewHolderForAdapterPosition(position()) != null }
        list.findViewHolderForAdapterPosition(position())!!.itemView.performClick()
        // That notification opens a gallery showing one image.
        waitFor { currentDestination(activity) == R.id.galleryWorksheet && galleryImages(activity).size == 1 }
        assertTrue(screenTexts(activity).containsAll(listOf("Mathematics", "C", "1", "10")))
    }
}
