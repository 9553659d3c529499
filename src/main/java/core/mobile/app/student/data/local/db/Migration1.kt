package core.mobile.app.student.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema version 1 to 2: Student gains `studentKidzdbId`.
 */
class Migration1 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `Student` ADD COLUMN `studentKidzdbId` TEXT")
    }
}
