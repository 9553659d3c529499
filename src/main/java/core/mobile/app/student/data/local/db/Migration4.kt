package core.mobile.app.student.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema version 4 to 5: Audio gains the skit columns (`skit_` prefix).
 */
class Migration4 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `Audio` ADD COLUMN `skit_audioFile` TEXT")
        database.execSQL("ALTER TABLE `Audio` ADD COLUMN `skit_oldAudioFile` TEXT")
        database.execSQL("ALTER TABLE `Audio` ADD COLUMN `skit_audioFileName` TEXT")
        database.execSQL("ALTER TABLE `Audio` ADD COLUMN `skit_audioDuration` TEXT")
    }
}
