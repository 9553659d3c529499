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

    private val splashViewModel: SplashViewModel by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window out of screenshots and the recents preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        val rootBeer = RootBeer(this)
        // A rooted device gets only this dialog and never reaches navigation.
        if (rootBeer.isRooted) {
            val message: String = getString(R.string.root_device_found)
            DialogUtils.showDialog(this@SplashActivity,
                    "", "", message, false, false, UpdateDialogCallback(this@SplashActivity))

        } else {

            val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connManager.activeNetworkInfo
            // Offline starts go straight to StudentActivity with no version check.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {

                var versionName = ""
                try {
                    val pInfo = packageManager.getPackageInfo(packageName, 0)
                    versionName = pInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    //ignore
                }

                // versionName comes from the platform and may be null; it is normalised to empty,
                // which then skips both checks.
                if (versionName == null) {
                    versionName = ""
                }

                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val minVersionString = remoteConfig.getString("min_version_of_my_kumon")
                val latestVersionString = remoteConfig.getString("latest_version_of_my_kumon")

                // An empty remote value or version name skips the check instead of blocking.
                if (!TextUtils.isEmpty(minVersionString) && !TextUtils.isEmpty(versionName)) {
                    // Dots are stripped and the digits read as one integer, so "2.1.3" becomes
                    // 213; any other non-digit character makes parseInt throw
                    // NumberFormatException.
                    val minVersion = Integer.parseInt(minVersionString.replace(".", "", false))
                    val currentVersion = Integer.parseInt(versionName.replace(".", "", false))

                    // A minimum above the installed version blocks entry: the dialog cannot be
                    // cancelled and has no skip button, and the return stops navigation.
                    if (minVersion > currentVersion) {
                        AlertDialog.Builder(this).apply {
                            setCancelable(false)
                            setMessage(getString(R.string.change_version))
                            setPositiveButton(getString(R.string.update), DialogClickListener(1, this@SplashActivity))
                        }.create().show()
                        return
                    }
                }

                if (!TextUtils.isEmpty(latestVersionString) && !TextUtils.isEmpty(versionName)) {
                    val latestVersion = Integer.parseInt(latestVersionString.replace(".", "", false))
                    val currentVersion = Integer.parseInt(versionName.replace(".", "", false))

                    // Reached only when the minimum check passed or was skipped; this dialog lets
                    // the user skip through SkipDialogCallback.
                    if (latestVersion > currentVersion) {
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


    fun navigateToStudent() {

        // The session is registered and settings loaded before StudentActivity starts; finish()
        // removes the splash from the back stack.
        AppSession.currentActivity = this@SplashActivity
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        window.run {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
        //prepare session data
        splashViewModel.prepareSession()

        //load settings
        splashViewModel.loadSettings()

        val extras = intent.extras
        val i = Intent(applicationContext, StudentActivity::class.java)
        // Launch extras, such as notification data, are forwarded to StudentActivity.
        if (extras != null) {
            i.putExtras(extras)
        }
        startActivity(i)
        finish()
        intent.extras?.remove("notification_type")


    }
}
