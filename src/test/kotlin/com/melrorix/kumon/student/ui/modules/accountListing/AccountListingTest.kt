package com.melrorix.kumon.student.ui.modules.accountListing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.kumon.mykumon.R
import com.kumon.mykumon.databinding.FragmentAccountListingBinding
import com.kumon.mykumon.databinding.FragmentCropBinding
import com.kumon.mykumon.databinding.ItemStudentAccountsBinding
import com.melrorix.kumon.server.StandInServer
import com.melrorix.kumon.student.AppTestSupport.currentDestination
import com.melrorix.kumon.student.AppTestSupport.currentFragment
import com.melrorix.kumon.student.AppTestSupport.dialogText
import com.melrorix.kumon.student.AppTestSupport.launchFromSplash
import com.melrorix.kumon.student.AppTestSupport.logIn
import com.melrorix.kumon.student.AppTestSupport.server
import com.melrorix.kumon.student.AppTestSupport.waitFor
import com.melrorix.kumon.student.ui.StudentActivity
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

    private fun listing(activity: StudentActivity): RecyclerView {
        waitFor { currentDestination(activity) == R.id.accountListing }
        val fragment = currentFragment(activity) as AccountListingFragment
        val list = (fragment.getViewDataBinding() as FragmentAccountListingBinding).rvAccounts
        waitFor { list.childCount > 0 }
        return list
    }

    private fun row(list: RecyclerView, name: String): ItemStudentAccountsBinding =
        (0 until list.childCount).map { DataBindingUtil.getBinding<ItemStudentAccountsBinding>(list.getChildAt(it))!! }
            .first { it.tvStudentName.text.toString() == name }

    private fun loggedIn(id: String, password: String): StudentActivity {
        val activity = launchFromSplash()
        logIn(activity, id, password)
        return activity
    }

    /** J6: after login the parent's students are listed from the server, the device token is sent, a student opens. */
    @Test
    fun listsLinkedStudentsAndSendsDeviceToken() {
        PreferenceHelper.getPreferences("app_db").putValue("fcm_id", "token-of-this-phone")
        val activity = loggedIn("PARENT01", "Passw0rd!")
        val list = listing(activity)
        val names = (0 until list.childCount).map { DataBindingUtil.getBinding<ItemStudentAccountsBinding>(list.getChildAt(it))!!.tvStudentName.text.toString() }
        // the unfinished registration has no student name yet: it shows under the parent's name
        assertEquals(listOf("Mia Morgan", "Leo Morgan", "Alex Morgan", "Zoe Morgan"), names)
        assertEquals("Kumon Ryde", row(list, "Leo Morgan").tvCenterName.text.toString())
        waitFor { server.all("device_details", "device_token", "token-of-this-phone").isNotEmpty() }
        assertEquals("2", StandInServer.text(server.find("device_details", "device_token", "token-of-this-phone"), "device_type"))
        // the approved student opens the student's home; the session and the preferences keep the student
        row(list, "Mia Morgan").root.performClick()
        waitFor { currentDestination(activity) == R.id.studentHomeFragment }
        val prefs = PreferenceHelper.getPreferences("user_db")
        assertEquals("101", prefs.getString("student_id", ""))
        assertEquals("501", prefs.getString("parent_student_id", ""))
        assertEquals("Mia Morgan", prefs.getString("student_name", ""))
        assertEquals("C01", AppSession.centerInfo?.centerId)
    }

    /** J7: a photo picked for a student is cropped, uploaded, and shown back in the listing. */
    @Test
    fun pickedPhotoIsCroppedUploadedAndListed() {
        val activity = loggedIn("PARENT01", "Passw0rd!")
        val list = listing(activity)
        row(list, "Mia Morgan").ivPhoto.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        // the gallery answers with the picked image's uri
        val picked = File(activity.cacheDir, "picked.jpg")
        FileOutputStream(picked).use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor { currentDestination(activity) == R.id.cropFragment }
        val crop = (currentFragment(activity) as CropFragment).getViewDataBinding() as FragmentCropBinding
        waitFor { crop.imCrop.croppedImage != null }
        assertEquals(200, crop.imCrop.croppedImage!!.width) // the square window of the 300 x 200 image
        crop.btnCrop.performClick()
        waitFor { currentDestination(activity) == R.id.accountListing }
        val account = server.find("student_accounts", "student_id", "101")
        assertTrue(account.has("photo_file"))
        assertTrue(File(StandInServer.text(account, "photo_file")).length() > 0)
        waitFor { listing(activity).childCount > 0 && row(listing(activity), "Mia Morgan").ivPhoto.drawable is BitmapDrawable }
        assertEquals(200, (row(listing(activity), "Mia Morgan").ivPhoto.drawable as BitmapDrawable).bitmap.width)
    }

    /** A registration still in review needs the network to show its summary: offline the screen says so and stays. */
    @Test
    fun offlineReviewRowStaysWithMessage() {
        val activity = loggedIn("PARENT01", "Passw0rd!")
        val list = listing(activity)
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        row(list, "Leo Morgan").root.performClick()
        waitFor { dialogText().isNotEmpty() }
        assertTrue(dialogText().contains(activity.getString(R.string.error_no_network_available)))
        assertEquals(R.id.accountListing, currentDestination(activity))
    }
}
