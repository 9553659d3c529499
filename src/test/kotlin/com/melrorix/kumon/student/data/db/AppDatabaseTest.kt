/*
 * Checks the Room database at schema version 8. One test builds the database fresh, stores a
 * Country and checks that clearAllTables empties each of the five tables. The other test writes a
 * version 7 file by hand with raw SQL and then opens it, so Room has to run the migrations up to 8
 * and validate the result against the generated schema. open builds the database the same way for
 * both tests, with the migration chain and callback, and allows main thread queries. Each test
 * closes its database when done.
 */
package com.melrorix.kumon.student.data.db

import android.app.Application
import androidx.room.Room
import com.melrorix.kumon.student.model.Country
import core.mobile.app.student.data.local.AppDatabaseCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * With a plain Application in the config, the app's own Application class and its setup do not run
 * for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    // As AppDatabase.buildDatabase, on the main thread (getInstance outlives a test's files)
    private fun open() = AppDatabase.run {
        // run on AppDatabase gives access to migration1 through migration7. Room applies the steps
        // the file's version needs, here 7 to 8 in the second test. It fails the open if a step is
        // missing or if the migrated schema does not match.
        Room.databaseBuilder(context, AppDatabase::class.java, "student.db")
            .addMigrations(migration1, migration2, migration3, migration4, migration5, migration6, migration7)
            .addCallback(AppDatabaseCallback()).allowMainThreadQueries().build()
    }

    /**
     * Reads column 0 of the first row as a long, which works both for COUNT(*) and for a single
     * integer column. If a query returns no rows, getLong throws, because the cursor has no first
     * row.
     */
    private fun count(db: AppDatabase, sql: String, vararg args: Any) =
        db.openHelper.readableDatabase.query(sql, args).use { it.moveToFirst(); it.getLong(0) }

    @Test
    fun version8StoresARowAndLogoutClearsAllTables() {
        val db = open()
        val india = Country("India", "IND", "IN", "1", 1, 0)
        db.getCountryDao().insertAll(listOf(india))
        // The version check shows the file was created at the current schema and not migrated.
        assertEquals(8, db.openHelper.readableDatabase.version)
        assertEquals(india, db.getCountryDao().getCountry("IN"))

        // clearAllTables deletes the rows but keeps the tables, so the count queries below still
        // run and each returns 0.
        db.clearAllTables()
        assertNull(db.getCountryDao().getCountry("IN"))
        listOf("Country", "Student", "Subject", "LevelStudent", "Audio").forEach { assertEquals(0L, count(db, "SELECT COUNT(*) FROM `$it`")) }
        db.close()
    }

    @Test
    fun version7UpgradesThroughTheMigrations() {
        // The file is created through SQLite directly with version 7's tables, one Country row and
        // one LevelStudent row. Its user version is set to 7 before closing, so Room treats it as
        // an old database.
        context.openOrCreateDatabase("student.db", 0, null).apply {
            execSQL("CREATE TABLE `Country` (`name` TEXT NOT NULL, `sysCountryCd` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `trial_available` TEXT NOT NULL, `enrollmentStatus` INTEGER NOT NULL, `betaAccess` INTEGER NOT NULL, PRIMARY KEY(`countryCode`))")
            execSQL("CREATE TABLE `Student` (`additionalName` TEXT, `avatar` TEXT, `firstName` TEXT, `gradeLevel` TEXT, `lastName` TEXT, `parentStudentId` TEXT NOT NULL, `studentId` TEXT NOT NULL, `subject` TEXT, `level` TEXT, `sysCountryCode` TEXT NOT NULL, `studentKidzdbId` TEXT, `statusid` INTEGER NOT NULL, `statusstatus` TEXT NOT NULL, PRIMARY KEY(`parentStudentId`))")
            execSQL("CREATE TABLE `Subject` (`status` INTEGER NOT NULL, `classStudentId` TEXT NOT NULL, `currentLevelCode` TEXT NOT NULL, `startingPointLevelCode` TEXT NOT NULL, `subjectCode` TEXT NOT NULL, `subjectName` TEXT NOT NULL, `levelRequest` INTEGER NOT NULL, `subjectStatusCode` TEXT NOT NULL, `countryAudioStatus` INTEGER NOT NULL, `subjectAudioStatus` INTEGER NOT NULL, `topic` TEXT, `subjectAudioAvailable` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `studentId` TEXT NOT NULL, PRIMARY KEY(`studentId`, `subjectCode`))")
            execSQL("CREATE TABLE `LevelStudent` (`id` INTEGER NOT NULL, `colorCode` TEXT NOT NULL, `levelCode` TEXT NOT NULL, `levelName` TEXT NOT NULL, `audioAvailable` INTEGER NOT NULL, `subjectCode` TEXT NOT NULL, `studentId` TEXT NOT NULL, `daysPlayed` INTEGER NOT NULL, `status_id` INTEGER, `status_name` TEXT, PRIMARY KEY(`id`, `studentId`, `subjectCode`, `levelCode`))")
            execSQL("CREATE TABLE `Audio` (`audioFile` TEXT NOT NULL, `oldAudioFile` TEXT, `audioFileName` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `isPlayed` INTEGER NOT NULL, `isSkitCompleted` INTEGER NOT NULL, `subjectAudioId` INTEGER NOT NULL, `subjectCd` TEXT NOT NULL, `sysCountryCd` TEXT NOT NULL, `audioDuration` TEXT, `studentId` TEXT NOT NULL, `levelCode` TEXT NOT NULL, `isSkitPlaySynced` INTEGER, `skitPlayedDate` TEXT, `skitPlayedTimeZone` TEXT, `skit_audioFile` TEXT, `skit_oldAudioFile` TEXT, `skit_audioFileName` TEXT, `skit_audioDuration` TEXT, PRIMARY KEY(`studentId`, `subjectAudioId`))")
            execSQL("INSERT INTO `Country` VALUES (?, ?, ?, ?, ?, ?)", arrayOf("Japan", "JPN", "JP", "0", 1, 1))
            // The values are positional and follow the column order of the CREATE statement: id 3,
            // level B of subject MA for student S1, 4 days played, and status 2 "Done".
            execSQL("INSERT INTO `LevelStudent` VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", arrayOf(3, "#fff", "B", "Level B", 1, "MA", "S1", 4, 2, "Done"))
            version = 7
            close()
        }

        val db = open() // Room checks the migrated schema against AppDatabase_Impl
        // The Country row comes through the migrations unchanged.
        assertEquals(Country("Japan", "JPN", "JP", "0", 1, 1), db.getCountryDao().getCountry("JP"))
        // dbUpdatedTime exists only after migration. The row written at version 7 reads 0 in that
        // column, so existing rows get 0 there.
        assertEquals(0L, count(db, "SELECT `dbUpdatedTime` FROM `LevelStudent` WHERE `levelName` = ?", "Level B"))
        // The migration also creates an index on LevelStudent's subjectCode, which is found by its
        // name in sqlite_master.
        assertEquals(1L, count(db, "SELECT COUNT(*) FROM sqlite_master WHERE name = ?", "index_LevelStudent_subjectCode"))
        assertEquals(8, db.openHelper.readableDatabase.version)
        db.close()
    }
}
