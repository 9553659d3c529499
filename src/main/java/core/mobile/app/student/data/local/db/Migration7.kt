package core.mobile.app.student.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema version 7 to 8: LevelStudent gains `dbUpdatedTime` and the index on `subjectCode`.
 * Each step adds only what its version brought, so rows are kept; version 8 is the schema
 * AppDatabase_Impl creates and validates.
 */
class Migration7 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `LevelStudent` ADD COLUMN `dbUpdatedTime` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_LevelStudent_subjectCode` ON `LevelStudent` (`subjectCode`)")
    }
}
