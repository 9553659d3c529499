package core.mobile.app.student.data.local

import androidx.room.RoomDatabase

/**
 * The database's lifecycle callback. Creating, opening and destructive migration need no extra work.
 */
class AppDatabaseCallback : RoomDatabase.Callback()
