package core.mobile.app.student.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema version 2 to 3: Country gains `enrollmentStatus` (0 = enrolment closed).
 */
class Migration2 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `Country` ADD COLUMN `enrollmentStatus` INTEGER NOT NULL DEFAULT 0")
    }
}
