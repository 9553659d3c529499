/*
 * Implements the subject queries over a RoomDatabase with one insert adapter and one reusable
 * delete statement, both created once in the constructor. insertAll and deleteForStudent each run
 * through DaoWrites in their own transaction. getSubjects binds the student id, runs the SELECT
 * and maps every row into a Subject in the order the cursor returns them.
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
import com.melrorix.kumon.student.model.Subject;
import java.util.ArrayList;
import java.util.List;

public final class SubjectDaoImpl implements SubjectDao {
    private final RoomDatabase __db;

    /**
     * Compiled once and reused; each Subject becomes one INSERT OR REPLACE row.
     */
    private final EntityInsertionAdapter<Subject> __insertionAdapterOfSubject;

    /**
     * A reusable DELETE that DaoWrites acquires and releases on each deleteForStudent call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteForStudent;

    public SubjectDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSubject = new EntityInsertionAdapter<Subject>(__db) {
            @Override
            public String createQuery() {
                // The fourteen placeholders are bound by position in bind. studentId is the last
                // column, and it is the key that deleteForStudent and getSubjects filter on.
                return "INSERT OR REPLACE INTO `Subject` (`status`,`classStudentId`,`currentLevelCode`,`startingPointLevelCode`,`subjectCode`,`subjectName`,`levelRequest`,`subjectStatusCode`,`countryAudioStatus`,`subjectAudioStatus`,`topic`,`subjectAudioAvailable`,`isSelected`,`studentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Subject value) {
                // Numeric fields are bound with bindLong and text fields with bindString, and only
                // topic is checked for null.
                stmt.bindLong(1, value.getStatus());
                stmt.bindString(2, value.getClassStudentId());
                stmt.bindString(3, value.getCurrentLevelCode());
                stmt.bindString(4, value.getStartingPointLevelCode());
                stmt.bindString(5, value.getSubjectCode());
                stmt.bindString(6, value.getSubjectName());
                stmt.bindLong(7, value.getLevelRequest());
                stmt.bindString(8, value.getSubjectStatusCode());
                stmt.bindLong(9, value.getCountryAudioStatus());
                stmt.bindLong(10, value.getSubjectAudioStatus());
                // A null topic is stored as SQL NULL, and getSubjects turns it back into null.
                if (value.getTopic() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTopic());
                }
                stmt.bindLong(12, value.getSubjectAudioAvailable());
                // isSelected is stored as 1 or 0 and read back as true for any non-zero value.
                stmt.bindLong(13, value.isSelected() ? 1 : 0);
                stmt.bindString(14, value.getStudentId());
            }
        };
        this.__preparedStmtOfDeleteForStudent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Subject WHERE studentId = ?";
            }
        };
    }

    @Override
    public void insertAll(final List<Subject> subjects) {
        // The whole list goes in one transaction, so a failure partway through writes none of it.
        DaoWrites.insert(__db, __insertionAdapterOfSubject, subjects);
    }

    @Override
    public void deleteForStudent(final String studentId) {
        // Deletes all subjects of the student in one statement and transaction; no matching rows
        // is not an error.
        DaoWrites.update(__db, __preparedStmtOfDeleteForStudent, studentId);
    }

    @Override
    public List<Subject> getSubjects(final String studentId) {
        // The query has no ORDER BY, so the list follows whatever order the database returns.
        final String _sql = "SELECT * FROM Subject WHERE studentId = ?";
        // Takes a pooled query object sized for one argument; it is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, studentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved once, before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfClassStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "classStudentId");
            final int _cursorIndexOfCurrentLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLevelCode");
            final int _cursorIndexOfStartingPointLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "startingPointLevelCode");
            final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
            final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
            final int _cursorIndexOfLevelRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "levelRequest");
            final int _cursorIndexOfSubjectStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectStatusCode");
            final int _cursorIndexOfCountryAudioStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "countryAudioStatus");
            final int _cursorIndexOfSubjectAudioStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectAudioStatus");
            final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
            final int _cursorIndexOfSubjectAudioAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectAudioAvailable");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
            // Pre-sized to the row count; when no rows match, the result is an empty list.
            final List<Subject> _result = new ArrayList<Subject>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Arguments follow the Subject constructor's order, which matches the insert
                // column order.
                _result.add(new Subject(_cursor.getInt(_cursorIndexOfStatus),
                        _cursor.getString(_cursorIndexOfClassStudentId),
                        _cursor.getString(_cursorIndexOfCurrentLevelCode),
                        _cursor.getString(_cursorIndexOfStartingPointLevelCode),
                        _cursor.getString(_cursorIndexOfSubjectCode),
                        _cursor.getString(_cursorIndexOfSubjectName),
                        _cursor.getInt(_cursorIndexOfLevelRequest),
                        _cursor.getString(_cursorIndexOfSubjectStatusCode),
                        _cursor.getInt(_cursorIndexOfCountryAudioStatus),
                        _cursor.getInt(_cursorIndexOfSubjectAudioStatus),
                        _cursor.isNull(_cursorIndexOfTopic) ? null : _cursor.getString(_cursorIndexOfTopic),
                        _cursor.getInt(_cursorIndexOfSubjectAudioAvailable),
                        _cursor.getInt(_cursorIndexOfIsSelected) != 0,
                        _cursor.getString(_cursorIndexOfStudentId)));
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
