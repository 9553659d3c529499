/*
 * Decides at launch whether the app may go on to the student screen. onCreate first marks the
 * window secure. On a rooted device it stops with a dialog that cannot be cancelled. Otherwise,
 * when a network is present, it compares the installed version name with two remote config
 * strings, and may show a mandatory or skippable update dialog and return early. Only when no
 * dialog is shown does it call navigateToStudent, which prepares the session through the view
 * model and passes the launch intent's extras on to StudentActivity before finishing.
 */
package com.melrorix.kumon.student.ui.modules.splash

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.melrorix.kumon.common.utils.DialogUtils
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.ui.base.BaseActivity
import com.app.core.student.ui.modules.splash.SkipDialogCallback
import com.app.core.student.ui.modules.splash.SplashViewModel
import com.app.core.student.ui.modules.splash.UpdateDialogCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kumon.mykumon.R
import com.melrorix.kumon.student.ui.StudentActivity
import com.scottyab.rootbeer.RootBeer
import com.app.core.student.ui.modules.splash.DialogClickListener

class SplashActivity : BaseActivity() {

    /**
     * Created lazily, so the view model is first obtained inside navigateToStudent, not when the
     * activity is constructed.
     */
    private val splashViewModel: SplashViewModel by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any dialog or navigation, so the window content is kept out of screenshots
        // and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        val rootBeer = RootBeer(this)
        // A rooted device gets only this dialog, and this branch never calls navigateToStudent
        // itself.
        if (rootBeer.isRooted) {
            val message: String = getString(R.string.root_device_found)
            DialogUtils.showDialog(this@SplashActivity,
                    "", "", message, false, false, UpdateDialogCallback(this@SplashActivity))

        } else {

            val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connManager.activeNetworkInfo
            // Without an active or connecting network, both version checks are skipped and the app
            // goes straight on.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {

                var versionName = ""
                try {
                    val pInfo = packageManager.getPackageInfo(packageName, 0)
                    versionName = pInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    //ignore
                }

                // The version name can come back null, so it is set to empty; the isEmpty checks
                // below then skip the comparisons.
                if (versionName == null) {
                    versionName = ""
                }

                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val minVersionString = remoteConfig.getString("min_version_of_my_kumon")
                val latestVersionString = remoteConfig.getString("latest_version_of_my_kumon")

                // The minimum check runs first and offers only an update button. For example,
                // minimum "2.0" against installed "1.9.5" compares 2 with 1 and gives a positive
                // result, so the dialog is shown and the return keeps navigation from starting.
                if (!TextUtils.isEmpty(minVersionString) && !TextUtils.isEmpty(versionName)) {
                    if (compareVersions(minVersionString, versionName) > 0) {
                        AlertDialog.Builder(this).apply {
                            setCancelable(false)
                            setMessage(getString(R.string.change_version))
                            setPositiveButton(getString(R.string.update), DialogClickListener(1, this@SplashActivity))
                        }.create().show()
                        return
                    }
                }

                if (!TextUtils.isEmpty(latestVersionString) && !TextUtils.isEmpty(versionName)) {
                    if (compareVersions(latestVersionString, versionName) > 0) {
                        // This dialog adds a skip button, whose listener gets code 0 and the skip
                        // callback, while the update button keeps code 1.
                        val onCancel = SkipDialogCallback(this@SplashActivity)
                        val dialogBuilder = AlertDialog.Builder(this@SplashActivity).apply {
                            setCancelable(false)
                            setMessage(getString(R.string.change_version))
                            setPositiveButton(getString(R.string.update), DialogClickListener(1, this@SplashActivity))
                            setNegativeButton(getString(R.string.skip), DialogClickListener(0, onCancel))
                        }
                        dialogBuilder.create()
                        dialogBuilder.create().show()
                        return
                    }
                }
                navigateToStudent()

            } else {
                navigateToStudent()
            }
        }
    }


    /** Compares dotted versions part by part, so "5.1" is above "5.0.14"; a part's non-digit suffix is ignored. */
    private fun compareVersions(first: String, second: String): Int {
        val firstParts = first.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val secondParts = second.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        // Missing parts count as zero, so "1.2" and "1.2.0" compare equal and return 0; otherwise
        // the first unequal part decides the sign.
        return (0 until maxOf(firstParts.size, secondParts.size)).map { firstParts.getOrElse(it) { 0 }.compareTo(secondParts.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
    }

    fun navigateToStudent() {

        AppSession.currentActivity = this@SplashActivity
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        window.run {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
        //prepare session data
        splashViewModel.prepareSession()

        //load settings
        splashViewModel.loadSettings()

        // Any extras on the launch intent, including notification_type, are forwarded so
        // StudentActivity receives them.
        val extras = intent.extras
        val studentIntent = Intent(applicationContext, StudentActivity::class.java)
        if (extras != null) {
            studentIntent.putExtras(extras)
        }
        startActivity(studentIntent)
        // Finishing removes the splash screen from the back stack.
        finish()
        // The extra is removed only after the extras have already been put on the new intent.
        intent.removeExtra("notification_type")


    }
}
