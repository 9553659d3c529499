package com.melrorix.kumon.student.utils

import android.app.Activity
import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.student.model.Country
import com.melrorix.kumon.student.model.Document
import com.melrorix.kumon.student.model.StudentDetail

/** The in-memory session of the running app. */
object AppSession {
    var currentActivity: Activity? = null
    var documents: List<Document> = emptyList()
    var centerInfo: CenterInfo? = null
    var countries: List<Country> = emptyList()
    var studentDetail: StudentDetail? = null
    var contextIdSlugs: List<String> = emptyList()
}
