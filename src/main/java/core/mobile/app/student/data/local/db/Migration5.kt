/*
 * Moves the schema from 5 to 6 with three nullable columns on Audio, one INTEGER and two TEXT, so
 * existing rows hold NULL in each.
 */
package core.mobile.app.student.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `Audio` ADD COLUMN `isSkitPlaySynced` INTEGER")
        database.execSQL("ALTER TABLE `Audio` ADD COLUMN `skitPlayedDate` TEXT")
        database.execSQL("ALTER TABLE `Audio` ADD COLUMN `skitPlayedTimeZone` TEXT")
    }
}
