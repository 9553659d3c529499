package core.mobile.app.student.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema version 5 to 6: Audio gains the skit play sync columns.
 */
class Migration5 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `Audio` ADD COLUMN `isSkitPlaySynced` INTEGER")
        database.execSQL("ALTER TABLE `Audio` ADD COLUMN `skitPlayedDate` TEXT")
        database.execSQL("ALTER TABLE `Audio` ADD COLUMN `skitPlayedTimeZone` TEXT")
    }
}
