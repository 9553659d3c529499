// TEMPORARY stand-in in branch "base" only, until main has the Room layer (removed then).
package com.melrorix.kumon.student.data.db

import android.content.Context

class AppDatabase {
    fun clearAllTables() {}

    companion object {
        fun getInstance(context: Context): AppDatabase = AppDatabase()
    }
}
