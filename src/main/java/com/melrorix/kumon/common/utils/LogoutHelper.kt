package com.melrorix.kumon.common.utils

import android.content.Context
import com.melrorix.kumon.student.KumonStudentApplication
import com.melrorix.kumon.student.utils.AppSession

/** Logout: clears the local database and the in-memory session. The callers clear "user_db". */
object LogoutHelper {

    fun logout(context: Context) {
        // Room refuses to clear its tables on the main thread
        Thread { KumonStudentApplication.database.clearAllTables() }.start()
        AppSession.documents = emptyList()
        AppSession.centerInfo = null
        AppSession.countries = emptyList()
        AppSession.studentDetail = null
        AppSession.contextIdSlugs = emptyList()
    }
}
