/*
 * Implements the level queries over a RoomDatabase with one insert adapter and one reusable delete
 * statement, both built in the constructor. Writes go through DaoWrites, each in a transaction.
 * getLevel binds three keys, reads the first row and rebuilds a LevelStudent, including a nested
 * LevelStatus that is stored flattened as status_id and status_name.
 */
package com.learning.app.student.data.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.melrorix.kumon.LevelStatus;
import com.melrorix.kumon.LevelStudent;
import java.util.List;

public final class LevelStudentDaoImpl implements LevelStudentDao {
    private final RoomDatabase __db;

    /**
     * Binds one LevelStudent to each INSERT OR REPLACE row across eleven columns.
     */
    private final EntityInsertionAdapter<LevelStudent> __insertionAdapterOfLevelStudent;

    /**
     * A reusable DELETE shared by all deleteForStudent calls; DaoWrites acquires and releases it
     * on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteForStudent;

    public LevelStudentDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLevelStudent = new EntityInsertionAdapter<LevelStudent>(__db) {
            @Override
            public String createQuery() {
                // This column order fixes the bind indexes below; status_id and status_name hold
                // the nested LevelStatus.
                return "INSERT OR REPLACE INTO `LevelStudent` (`id`,`colorCode`,`levelCode`,`levelName`,`audioAvailable`,`subjectCode`,`studentId`,`daysPlayed`,`dbUpdatedTime`,`status_id`,`status_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LevelStudent value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getColorCode());
                stmt.bindString(3, value.getLevelCode());
                stmt.bindString(4, value.getLevelName());
                stmt.bindLong(5, value.getAudioAvailable());
                stmt.bindString(6, value.getSubjectCode());
                stmt.bindString(7, value.getStudentId());
                stmt.bindLong(8, value.getDaysPlayed());
                // dbUpdatedTime is bound as a long and read back with getLong, while the other
                // numbers are read back with getInt.
                stmt.bindLong(9, value.getDbUpdatedTime());
                // A null status writes NULL into both status columns, and a present one writes its
                // id and name.
                final LevelStatus _tmpStatus = value.getStatus();
                if (_tmpStatus != null) {
                    stmt.bindLong(10, _tmpStatus.getId());
                    stmt.bindString(11, _tmpStatus.getName());
                } else {
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
            }
        };
        this.__preparedStmtOfDeleteForStudent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM LevelStudent WHERE studentId = ?";
            }
        };
    }

    @Override
    public void insertAll(final List<LevelStudent> levels) {
        DaoWrites.insert(__db, __insertionAdapterOfLevelStudent, levels);
    }

    @Override
    public void deleteForStudent(final String studentId) {
        // Removes every level row of the student in one transaction; a student with no rows
        // changes nothing.
        DaoWrites.update(__db, __preparedStmtOfDeleteForStudent, studentId);
    }

    @Override
    public LevelStudent getLevel(final String studentId, final String subjectCode, final String levelCode) {
        // LIMIT 1 caps the result at one row, so at most one LevelStudent comes back.
        final String _sql = "SELECT * FROM LevelStudent WHERE studentId = ? AND subjectCode = ? AND levelCode = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Binds the keys in the WHERE clause's order: studentId, then subjectCode, then levelCode.
        _statement.bindString(1, studentId);
        _statement.bindString(2, subjectCode);
        _statement.bindString(3, levelCode);
        __db.assertNotSuspendingTransaction();
        // A plain cursor over the query, closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
            final int _cursorIndexOfLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "levelCode");
            final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
            final int _cursorIndexOfAudioAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "audioAvailable");
            final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
            final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
            final int _cursorIndexOfDaysPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "daysPlayed");
            final int _cursorIndexOfDbUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dbUpdatedTime");
            // These two are the LevelStatus columns; the _1 suffix keeps the status id apart from
            // the level's own id.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "status_name");
            final LevelStudent _result;
            // When no row matches, the method returns null.
            if (_cursor.moveToFirst()) {
                final LevelStatus _tmpStatus;
                // A LevelStatus is built when either status column is non-null, and only both
                // being NULL gives no status, which matches how the insert writes an absent
                // status.
                if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
                    _tmpStatus = new LevelStatus(_cursor.getInt(_cursorIndexOfId_1), _cursor.getString(_cursorIndexOfName));
                } else {
                    _tmpStatus = null;
                }
                // Arguments follow the LevelStudent constructor's order, which matches the insert
                // column order with the status last.
                _result = new LevelStudent(_cursor.getInt(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfColorCode),
                        _cursor.getString(_cursorIndexOfLevelCode),
                        _cursor.getString(_cursorIndexOfLevelName),
                        _cursor.getInt(_cursorIndexOfAudioAvailable),
                        _cursor.getString(_cursorIndexOfSubjectCode),
                        _cursor.getString(_cursorIndexOfStudentId),
                        _cursor.getInt(_cursorIndexOfDaysPlayed),
                        _cursor.getLong(_cursorIndexOfDbUpdatedTime),
                        _tmpStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both released even when building the result
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
