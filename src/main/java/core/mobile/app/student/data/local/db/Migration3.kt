package core.mobile.app.student.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema version 3 to 4: Subject gains `subjectAudioAvailable`.
 */
class Migration3 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `Subject` ADD COLUMN `subjectAudioAvailable` INTEGER NOT NULL DEFAULT 0")
    }
}
