/*
 * Room database callback that overrides no hook, so each keeps the default behaviour.
 */
package core.mobile.app.student.data.local

import androidx.room.RoomDatabase

class AppDatabaseCallback : RoomDatabase.Callback()
