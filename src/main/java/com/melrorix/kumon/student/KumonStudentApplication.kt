/*
 * Sets up process-wide state when the app starts. It stores the application object in a static
 * field and configures Firebase Remote Config only if a network is up. It then initialises
 * preferences and opens the shared Room database, which is exposed through the companion.
 */
package com.melrorix.kumon.student

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.db.AppDatabase
import com.melrorix.kumon.student.utils.preference.PreferenceHelper

class KumonStudentApplication : Application() {
    companion object {
        private lateinit var kumonApplication: KumonStudentApplication
        lateinit var database: AppDatabase
        const val NOT_SET = -1
        var isLowerVersion = NOT_SET

        /**
         * This only works after onCreate has run; earlier calls throw
         * UninitializedPropertyAccessException, and reading database that early does the same.
         */
        fun getInstance(): KumonStudentApplication {
            return kumonApplication
        }
    }

    override fun onCreate() {
        super.onCreate()
        kumonApplication = this
        // With no connection at launch, FirebaseApp.initializeApp and the Remote Config setup are
        // skipped for the rest of this process run.
        if (checkConnection(kumonApplication)) {
            FirebaseApp.initializeApp(this)
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L).build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_my_kumon)
            firebaseRemoteConfig.activate()
                .addOnCompleteListener { }
        }
        PreferenceHelper.init("app_db")
        database = AppDatabase.getInstance(this)
    }

    /**
     * Returns false when activeNetworkInfo is null, meaning there is no active network.
     */
    fun checkConnection(context: Context) = (context.getSystemService(
        CONNECTIVITY_SERVICE
    ) as ConnectivityManager).activeNetworkInfo.run {
        this != null && this.isConnectedOrConnecting
    }
}
