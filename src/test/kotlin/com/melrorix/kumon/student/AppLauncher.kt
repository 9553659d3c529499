/*
 * Robolectric test that starts the app from the splash screen, waits for the visible texts to
 * settle, then draws the window's decor view into a bitmap and writes it as a PNG. It then prints
 * the current fragment's class name, the file path and the texts AppTestSupport collects from the
 * screen.
 */
package com.melrorix.kumon.student

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** The start command (mvn -B test -Pstart): the app from SplashActivity to its first screen, a screenshot, its texts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun start() {
        val activity = AppTestSupport.launchFromSplash()
        var last = emptyList<String>()
        var stableSince = System.currentTimeMillis()
        // runCatching swallows the waitFor timeout, so a screen that keeps changing for 10 s is
        // still captured and printed.
        runCatching {
            AppTestSupport.waitFor(10000) {
                val now = AppTestSupport.screenTexts(activity)
                // Any change in the text list restarts the clock; for example, texts that last
                // change at 2.4 s end the wait at about 3.4 s.
                if (now != last) { last = now; stableSince = System.currentTimeMillis() }
                System.currentTimeMillis() - stableSince > 1000
            }
        }
        val view = activity.window.decorView
        // createBitmap throws if the decor view still has zero width or height, as it would before
        // layout.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // mkdirs creates target/screenshots when it is missing; parentFile is non-null because the
        // path has a directory part.
        val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: " + AppTestSupport.currentFragment(activity)?.javaClass?.simpleName)
        println("Screenshot: " + file.absolutePath)
        println("Texts on the screen:")
        AppTestSupport.screenTexts(activity).forEach { println("  $it") }
    }
}
