/*
 * Handles Firebase Cloud Messaging data messages by either refreshing the screen the user is on or
 * posting a system notification. onMessageReceived copies the payload into the lateinit fields and
 * raises the shared notificationCount. It then branches on the "topic" key. Topic messages reload
 * the visible fragment of StudentActivity when the app is in the foreground. Other messages, for a
 * user with a stored access token, become a notification whose tap opens SplashActivity or
 * StudentActivity with the payload as extras. onDeletedMessages lowers the counter and onNewToken
 * stores the registration token.
 */
package com.melrorix.kumon.student.utils.fcm

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import com.base.app.data.local.notificationCount
import com.melrorix.kumon.student.utils.preference.putValue
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.kumon.mykumon.R
import com.melrorix.kumon.student.ui.StudentActivity
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioDashboardFragment
import com.melrorix.kumon.student.ui.modules.profile.MyProfileFragment
import com.melrorix.kumon.student.ui.modules.splash.SplashActivity
import com.melrorix.kumon.student.ui.modules.studentDashBoard.DashboardFragment
import java.util.Calendar

class FCMListenerService : FirebaseMessagingService() {
    lateinit var notification: NotificationCompat.Builder
    /**
     * These payload fields are reassigned at the start of every onMessageReceived call, with an
     * empty string for any missing key, so they are always set before they are read.
     */
    lateinit var redirectType: String
    lateinit var redirectValue: String
    lateinit var redirectTitle: String
    lateinit var userNotificationId: String
    lateinit var subjectCd: String
    lateinit var studentId: String
    lateinit var levelCode: String
    lateinit var recordId: String
    /**
     * Passed to setVibrate only on the API 24+ path; by the platform convention the first value is
     * the delay before vibrating and the rest alternate on and off durations in milliseconds.
     */
    private var vibratePattern = longArrayOf(100, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L)
    lateinit var title: String
    lateinit var body: String

    /**
     * FCM calls this when pending messages were dropped; each call lowers the shared count by
     * exactly one.
     */
    override fun onDeletedMessages() {
        notificationCount--
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        redirectType = data["notification_type"] ?: ""
        redirectValue = data["id_for_api"] ?: ""
        userNotificationId = data["user_notification_id"] ?: ""
        redirectTitle = data["redirect_title"] ?: ""
        subjectCd = data["subject_cd"] ?: ""
        recordId = data["record_id"] ?: ""
        studentId = data["student_id"] ?: ""
        levelCode = data["worksheet_cd"] ?: ""
        title = data["title"] ?: ""
        body = data["body"] ?: ""

        // Raised for every message, topic or not, even when no notification ends up being shown
        // because there is no access token.
        notificationCount += 1

        // A "topic" key marks a refresh signal: no notification is posted, only the open screen is
        // reloaded.
        if (data.containsKey("topic")) {
            //refresh notifications
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = activityManager.runningAppProcesses
            var applicationInForeground = false
            // applicationInForeground becomes true once any foreground-importance process lists
            // this package; the loops do not stop early.
            for (processInfo in runningAppProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == packageName) {
                            applicationInForeground = true
                        }
                    }
                }
            }
            if (applicationInForeground) {
                // The safe cast means nothing is refreshed when the current activity is not a
                // StudentActivity or is null.
                val activity = AppSession.currentActivity as? StudentActivity
                // Messages arrive on a worker thread; the screens are reloaded on the main thread.
                if (activity != null) activity.runOnUiThread {
                    val navHost: Fragment =
                        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                    // The first child of the nav host is taken as the visible destination; an
                    // empty child list throws an IndexOutOfBoundsException.
                    val currentFragment: Fragment = navHost.childFragmentManager.fragments[0]
                    if(currentFragment is DashboardFragment){
                        // In free trial mode the dashboard is left as it is.
                        if(!activity.freeTrial)
                            currentFragment.reloadData()
                    }else if(currentFragment is AudioDashboardFragment){
                        // The order matters here: old child pages are dropped and the adapter is
                        // detached before loadSubjects and setupPager build the pager again.
                        currentFragment.apply {
                            showProgress()
                            childFragmentManager.fragments.clear()
                            mBinding.pager.adapter = null
                            loadSubjects()
                            setupPager()
                        }
                    }else if (currentFragment is MyProfileFragment){
                        // The profile is refetched only outside free trial, with the progress
                        // indicator shown first.
                        if(!activity.freeTrial) {
                            currentFragment.showProgress()
                            currentFragment.vmProfile.fetchProfile()
                        }
                    }
                }
            }
        } else {
            val sharedProfile = PreferenceHelper.getPreferences("user_db")
            // A missing or empty token means no one is logged in, so the message is dropped after
            // the counter was already raised.
            val authToken = sharedProfile.getString("access_token", "").orEmpty()
            // Only show the notification to a logged-in user
            if (authToken.isNotEmpty()) {
                val notificationIntent: Intent
                val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                val runningAppProcesses = activityManager.runningAppProcesses
                var applicationInForeground = false
                for (processInfo in runningAppProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (activeProcess in processInfo.pkgList) {
                            if (activeProcess == packageName) {
                                applicationInForeground = true
                            }
                        }
                    }
                }

                // When the app is in the background, the tap goes through SplashActivity;
                // otherwise it opens StudentActivity directly. "appInBackground" tells the target
                // which case applied.
                if (!applicationInForeground) {
                    notificationIntent = Intent(
                        this, SplashActivity::class.java
                    )
                    notificationIntent.putExtra("appInBackground", true)
                } else {
                    notificationIntent = Intent(this, StudentActivity::class.java)
                    notificationIntent.putExtra("appInBackground", false)
                }
                notificationIntent.putExtra("notification_type", redirectType)
                // Only redirect_title is skipped when empty; every other extra is added even when
                // it is an empty string.
                if (!TextUtils.isEmpty(redirectTitle))
                    notificationIntent.putExtra("redirect_title", redirectTitle)
                notificationIntent.putExtra("id_for_api", redirectValue)
                notificationIntent.putExtra("from_notification", "notification")
                notificationIntent.putExtra("gcm.notification.title", title)
                notificationIntent.putExtra("user_notification_id", userNotificationId)
                notificationIntent.putExtra("student_id", studentId)
                notificationIntent.putExtra("subject_cd", subjectCd)
                notificationIntent.putExtra("worksheet_cd", levelCode)
                notificationIntent.putExtra("record_id", recordId)
                notificationIntent.putExtra("gcm.notification.body", body)
                // If the target activity is already at the top of its task, it receives the intent
                // again rather than a new instance being created.
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // The current time in milliseconds, cut to an Int, gives each PendingIntent its
                // own request code. Because of this, FLAG_UPDATE_CURRENT does not overwrite the
                // extras held by an earlier notification.
                val requestId = Calendar.getInstance().timeInMillis.toInt()
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    requestId,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Create notification
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // The channel is created only on API 26+. Creating a channel whose id already
                // exists does not change the importance the user or an earlier call set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val importance = NotificationManager.IMPORTANCE_HIGH
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val notificationChannel =
                            NotificationChannel("4655", resources.getString(R.string.app_name), importance)
                        notificationChannel.enableLights(true)
                        notificationChannel.lightColor = Color.RED
                        notificationChannel.enableVibration(true)
                        notificationManager.createNotificationChannel(notificationChannel)
                    }
                    // The builder's channel id must match the "4655" channel created above.
                    // Vibration and priority set here take effect below API 26, where there are no
                    // channels.
                    notification = NotificationCompat.Builder(this, "4655")
                        .setSmallIcon(R.drawable.ic_my_kumon_notitication).setContentTitle(title)
                        .setVibrate(vibratePattern)
                        .setContentText(body).setAutoCancel(true)
                        .setSound(defaultSoundUri).setContentIntent(pendingIntent)
                        .setGroup("com.kumon.mykumon")
                        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setChannelId("4655")
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                    if (!TextUtils.isEmpty(redirectTitle))
                        notification.setContentTitle(title)
                } else {
                    // Below API 24 the builder has no channel, vibration pattern, group or
                    // priority.
                    notification = NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_my_kumon_notitication).setContentTitle(title)
                        .setContentText(body).setAutoCancel(true)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                        .setSound(defaultSoundUri).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentIntent(pendingIntent)
                    if (!TextUtils.isEmpty(redirectTitle))
                        notification.setContentTitle(title)
                }

                // Sets the accent color the system uses for the small icon and header on versions
                // that apply it.
                notification.color = resources.getColor(R.color.transparent_white, null)

                // The notification id comes from notification_type, so a new message of the same
                // type replaces the earlier notification of that type instead of adding one.
                notificationManager.notify(redirectType.hashCode(), notification.build())
            }
        }

    }

    override fun onNewToken(token: String) {
        // Each new token overwrites the previous "fcm_id" value in the "app_db" preferences.
        PreferenceHelper.getPreferences("app_db").putValue("fcm_id", token)
    }

}
