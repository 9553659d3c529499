/*
 * Provides one shared Room database file, student.db, per process. getInstance builds it lazily
 * through buildDatabase, which registers seven migration objects and a callback. Callers then
 * reach tables only through the five abstract DAO getters that Room implements.
 */
package com.melrorix.kumon.student.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import core.mobile.app.student.data.local.AppDatabaseCallback
import com.learning.app.student.data.db.dao.AudioDao
import com.learning.app.student.data.db.dao.CountryDao
import com.learning.app.student.data.db.dao.LevelStudentDao
import core.mobile.app.student.data.local.db.Migration1
import core.mobile.app.student.data.local.db.Migration2
import core.mobile.app.student.data.local.db.Migration3
import core.mobile.app.student.data.local.db.Migration4
import core.mobile.app.student.data.local.db.Migration5
import core.mobile.app.student.data.local.db.Migration6
import core.mobile.app.student.data.local.db.Migration7
import com.learning.app.student.data.db.dao.StudentDao
import com.learning.app.student.data.db.dao.SubjectDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun getCountryDao(): CountryDao
    abstract fun getStudentDao(): StudentDao
    abstract fun getAudioDao(): AudioDao
    abstract fun getLevelStudentDao(): LevelStudentDao
    abstract fun getSubjectDao(): SubjectDao

    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked read in getInstance on
         * other threads.
         */
        @Volatile
        private var instance: AppDatabase? = null
        val migration1 = Migration1()
        val migration2 = Migration2()
        val migration3 = Migration3()
        val migration4 = Migration4()
        val migration5 = Migration5()
        val migration6 = Migration6()
        val migration7 = Migration7()
        /**
         * Room chains the registered migrations to reach the current schema version; if no path
         * exists from the stored version, opening the database fails.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, AppDatabase::class.java, "student.db")
                .addMigrations(
                    migration1,
                    migration2,
                    migration3,
                    migration4,
                    migration5,
                    migration6,
                    migration7
                )
                .addCallback(AppDatabaseCallback())
                .build()

        /**
         * Uses double-checked locking: the lock is taken only while instance is null, and the
         * second check stops two racing threads from both building it. Only the first caller's
         * context is ever used.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
    }
}
