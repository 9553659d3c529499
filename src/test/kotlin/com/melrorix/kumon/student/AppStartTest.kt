/*
 * Robolectric tests of the splash step. With the package's own version, the splash starts
 * StudentActivity and finishes. With 5.0.10 it shows an AlertDialog and starts nothing until the
 * negative button is clicked, while 5.1 and 5.0.14-beta go straight on. Each version is set by
 * editing the shadow package manager's package info before the splash is built.
 */
package com.melrorix.kumon.student

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J1: the application starts, the splash checks root and version, then opens StudentActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun splashOpensStudentActivity() {
        // Checks that Robolectric created the app's own Application class from the manifest.
        assertTrue(RuntimeEnvironment.getApplication() is KumonStudentApplication)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity takes the oldest recorded start Intent off the shadow's queue, or
        // gives null if there is none.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(StudentActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun belowLatestVersionAsksToUpdateAndSkipGoesOn() {
        val app = RuntimeEnvironment.getApplication()
        // Editing the mutable package info changes the versionName the splash reads when it is
        // built on the next line.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "5.0.10"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The cast fails the test if no dialog, or a dialog of another kind, was shown.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertNull(shadowOf(splash).nextStartedActivity)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling runs the work the click posted to the main looper, letting the splash start the
        // next activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(StudentActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun newerOrSuffixedVersionGoesStraightOn() {
        val app = RuntimeEnvironment.getApplication()
        // The loop builds a fresh splash per version, after setting that version first.
        for (version in listOf("5.1", "5.0.14-beta")) {
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The version is passed as the assertion message, so a failure names the case that
            // went wrong.
            assertEquals(version, StudentActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        }
    }
}
