package core.mobile.app.student.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema version 6 to 7: Country gains `betaAccess` (0 = no beta).
 */
class Migration6 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `Country` ADD COLUMN `betaAccess` INTEGER NOT NULL DEFAULT 0")
    }
}
