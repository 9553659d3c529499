/*
 * Drives the account listing screen under Robolectric against the server held by AppTestSupport.
 * loggedIn returns the StudentActivity, and listingRow and listingRows read the row bindings that
 * the assertions inspect. One test follows the device token from the app_db preference to the
 * server, then a student tap into the user_db preferences and AppSession. Another takes a photo,
 * from the camera and then the gallery, through the crop screen to the server and back into the
 * row. The third sends a token update with an expired session and checks that no exception
 * escapes.
 */
package com.melrorix.kumon.student.ui.modules.accountListing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentCropBinding
import com.melrorix.kumon.server.StandInServer
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.listingRow
import com.melrorix.kumon.student.AppTestSupport.listingRows
import com.melrorix.kumon.student.AppTestSupport.loggedIn
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.AppTestSupport.waitForAccounts
import com.melrorix.kumon.student.AppTestSupport.idle
import com.melrorix.kumon.student.AppTestSupport.navController
import com.melrorix.kumon.student.ui.StudentActivity
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.melrorix.kumon.student.utils.preference.putValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountListingTest {

    /** J6: the parent's students from the server; the device token is sent; a student opens. */
    @Test
    fun listsLinkedStudentsAndSendsDeviceToken() {
        // The token is stored before logging in, so the listing finds it when it sends the device
        // details.
        PreferenceHelper.getPreferences("app_db").putValue("fcm_id", "token-of-this-phone")
        val activity = loggedIn()
        // the unfinished registration has no student name yet: it shows under the parent's name
        assertEquals(listOf("Mia Morgan", "Leo Morgan", "Alex Morgan", "Zoe Morgan"), listingRows(activity).map { it.tvStudentName.text.toString() })
        assertEquals("Kumon Ryde", listingRow(activity, "Leo Morgan").tvCenterName.text.toString())
        // The token is sent in the background, so the test polls the server's device_details until
        // a record with this token appears.
        waitFor { server.all("device_details", "device_token", "token-of-this-phone").isNotEmpty() }
        assertEquals("2", StandInServer.text(server.find("device_details", "device_token", "token-of-this-phone"), "device_type"))
        // the approved student opens her home; the session and preferences keep her
        listingRow(activity, "Mia Morgan").root.performClick()
        waitFor { currentDestination(activity) == R.id.studentHomeFragment }
        // The "" default makes a missing key fail the comparison instead of throwing.
        val prefs = PreferenceHelper.getPreferences("user_db")
        assertEquals("101", prefs.getString("student_id", ""))
        assertEquals("501", prefs.getString("parent_student_id", ""))
        assertEquals("Mia Morgan", prefs.getString("student_name", ""))
        assertEquals("C01", AppSession.centerInfo?.centerId)
    }

    /** J7: a photo picked for a student is cropped, uploaded, and shown back in the listing. */
    @Test
    fun pickedPhotoIsCroppedUploadedAndListed() {
        loggedIn()
        // An ActivityController is built here rather than using loggedIn's activity, because only
        // the controller can recreate the activity.
        val controller = Robolectric.buildActivity(StudentActivity::class.java).setup()
        waitForAccounts(controller.get())
        listingRow(controller.get(), "Mia Morgan").ivPhoto.performClick()
        // the app is recreated while the camera is open; the camera's photo still reaches the crop screen
        val camera = shadowOf(controller.get()).nextStartedActivityForResult
        controller.recreate()
        controller.get().activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, null)
        waitFor { currentDestination(controller.get()) == R.id.cropFragment }
        // Read only after recreate: controller.get() now returns the recreated activity, which is
        // the one to use from here on.
        val activity = controller.get()
        // Going back from the crop screen returns to the listing, so the photo can be picked a
        // second time through the gallery chooser.
        activity.onBackPressed()
        waitForAccounts(activity)
        listingRow(activity, "Mia Morgan").ivPhoto.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        // the gallery answers with the picked image's uri
        val picked = File(activity.cacheDir, "picked.jpg")
        // A 300 x 200 red JPEG is written to the cache so that the file uri handed back can be
        // opened and decoded.
        FileOutputStream(picked).use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor { currentDestination(activity) == R.id.cropFragment }
        val crop = (currentFragment(activity) as CropFragment).getViewDataBinding() as FragmentCropBinding
        waitFor { crop.imCrop.croppedImage != null }
        // Traced through the crop view: side = min(300, 200) = 200 and left = (300 - 200) / 2 =
        // 50, so the window is 200 x 200, starting 50 px in.
        assertEquals(200, crop.imCrop.croppedImage!!.width) // the square window of the 300 x 200 image
        crop.btnCrop.performClick()
        waitFor { currentDestination(activity) == R.id.accountListing }
        val account = server.find("student_accounts", "student_id", "101")
        assertTrue(account.has("photo_file"))
        // The uploaded photo must reach the student's account record as a file path, and that file
        // must not be empty.
        assertTrue(File(StandInServer.text(account, "photo_file")).length() > 0)
        // The row image arrives asynchronously, so the test waits for Mia's row to hold a
        // BitmapDrawable before measuring it.
        waitFor { listingRows(activity).any { it.tvStudentName.text.toString() == "Mia Morgan" && it.ivPhoto.drawable is BitmapDrawable } }
        // A width of 200 ties the shown image to the crop rather than to the 300-wide picked
        // image.
        assertEquals(200, (listingRow(activity, "Mia Morgan").ivPhoto.drawable as BitmapDrawable).bitmap.width)
    }

    /** A device token update that the server refuses (an expired session) is dropped without a crash. */
    @Test
    fun refusedDeviceTokenIsDropped() {
        val activity = loggedIn()
        var error: Throwable? = null
        // Records any exception that reaches this thread's uncaught handler; the handler is
        // removed again before the assertion so it does not outlive the test.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> error = e }
        // The expired token is set after login, so only the requests that follow are refused.
        PreferenceHelper.getPreferences("user_db").putValue("access_token", "expired")
        // Opening the listing again makes it send the device token with the expired session.
        navController(activity).navigate(R.id.accountListing)
        // About two seconds of idling in 20 ms steps gives the refused reply time to come back and
        // be handled.
        repeat(100) { idle(); Thread.sleep(20) }
        Thread.currentThread().setUncaughtExceptionHandler(null)
        assertNull(error)
    }
}
