/*
 * Clears local state on logout: wipes the database on a background thread, resets the cached
 * session values and removes the login flag.
 */
package com.melrorix.kumon.common.utils

import android.content.Context
import com.melrorix.kumon.student.KumonStudentApplication
import com.melrorix.kumon.student.utils.AppSession
import com.melrorix.kumon.student.utils.preference.PreferenceHelper

object LogoutHelper {

    fun logout(context: Context) {
        // Runs on a new thread because Room refuses clearAllTables on the main thread. The wipe
        // may still be running when logout returns.
        Thread { KumonStudentApplication.database.clearAllTables() }.start()
        AppSession.documents = emptyList()
        AppSession.centerInfo = null
        AppSession.countries = emptyList()
        AppSession.studentDetail = null
        AppSession.contextIdSlugs = emptyList()
        PreferenceHelper.getPreferences("app_db").edit().remove("isLogin").apply()
    }
}
