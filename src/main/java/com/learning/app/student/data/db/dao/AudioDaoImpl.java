/*
 * Implements the audio queries against a RoomDatabase by holding one insert adapter and two
 * reusable statements, all built once in the constructor. Writes go through DaoWrites, which wraps
 * each one in a transaction. getAudios binds its three keys, runs a SELECT and maps each cursor
 * row into an Audio. The nested Skit is flattened into skit_-prefixed columns when written and
 * rebuilt from them when read, so the insert SQL, the bind indexes and the read mapping must stay
 * in step.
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
import com.melrorix.kumon.student.model.Audio;
import com.melrorix.kumon.student.model.Skit;
import java.util.ArrayList;
import java.util.List;

public final class AudioDaoImpl implements AudioDao {
    /**
     * Every statement and adapter here is compiled against this database, and every write runs in
     * its transactions.
     */
    private final RoomDatabase __db;

    /**
     * Compiles the INSERT OR REPLACE once and binds one Audio per row, so a row that clashes with
     * an existing key replaces it instead of failing.
     */
    private final EntityInsertionAdapter<Audio> __insertionAdapterOfAudio;

    /**
     * Reusable compiled statements: each call acquires the cached statement and must release it
     * afterwards, which DaoWrites.update does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteForLevel;

    private final SharedSQLiteStatement __preparedStmtOfSetDownloaded;

    public AudioDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAudio = new EntityInsertionAdapter<Audio>(__db) {
            @Override
            public String createQuery() {
                // The 19 placeholders are bound by position in bind below, so adding or reordering
                // a column means changing both this list and every index there.
                return "INSERT OR REPLACE INTO `Audio` (`audioFile`,`oldAudioFile`,`audioFileName`,`isDownloaded`,`isPlayed`,`isSkitCompleted`,`subjectAudioId`,`subjectCd`,`sysCountryCd`,`audioDuration`,`studentId`,`levelCode`,`isSkitPlaySynced`,`skitPlayedDate`,`skitPlayedTimeZone`,`skit_audioFile`,`skit_oldAudioFile`,`skit_audioFileName`,`skit_audioDuration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Audio value) {
                // Fields bound with bindString are expected to be non-null; the nullable ones go
                // through bindText, which writes SQL NULL instead.
                stmt.bindString(1, value.getAudioFile());
                bindText(stmt, 2, value.getOldAudioFile());
                stmt.bindString(3, value.getAudioFileName());
                // Booleans are stored as the integers 1 or 0, and getAudios maps any non-zero
                // value back to true.
                stmt.bindLong(4, value.isDownloaded() ? 1 : 0);
                stmt.bindLong(5, value.isPlayed() ? 1 : 0);
                stmt.bindLong(6, value.isSkitCompleted() ? 1 : 0);
                stmt.bindLong(7, value.getSubjectAudioId());
                stmt.bindString(8, value.getSubjectCd());
                stmt.bindString(9, value.getSysCountryCd());
                bindText(stmt, 10, value.getAudioDuration());
                stmt.bindString(11, value.getStudentId());
                stmt.bindString(12, value.getLevelCode());
                // isSkitPlaySynced is a nullable Boolean, so the column holds three states (NULL,
                // 0 or 1), and getAudios turns NULL back into null.
                final Boolean _tmpSynced = value.isSkitPlaySynced();
                if (_tmpSynced == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmpSynced ? 1 : 0);
                }
                bindText(stmt, 14, value.getSkitPlayedDate());
                bindText(stmt, 15, value.getSkitPlayedTimeZone());
                // A missing Skit writes NULL into all four skit_ columns, and getAudios treats all
                // four being NULL as no Skit.
                final Skit _tmpSkit = value.getSkit();
                bindText(stmt, 16, _tmpSkit == null ? null : _tmpSkit.getAudioFile());
                bindText(stmt, 17, _tmpSkit == null ? null : _tmpSkit.getOldAudioFile());
                bindText(stmt, 18, _tmpSkit == null ? null : _tmpSkit.getAudioFileName());
                bindText(stmt, 19, _tmpSkit == null ? null : _tmpSkit.getAudioDuration());
            }
        };
        this.__preparedStmtOfDeleteForLevel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Audio WHERE studentId = ? AND subjectCd = ? AND levelCode = ?";
            }
        };
        this.__preparedStmtOfSetDownloaded = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE Audio SET isDownloaded = ? WHERE studentId = ? AND subjectAudioId = ?";
            }
        };
    }

    /**
     * Binds a nullable string at a 1-based index, either as SQL NULL or as text.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insertAll(final List<Audio> audios) {
        // All items go in one transaction, so a failure partway through leaves none of them
        // written.
        DaoWrites.insert(__db, __insertionAdapterOfAudio, audios);
    }

    @Override
    public void deleteForLevel(final String studentId, final String subjectCd, final String levelCode) {
        // The arguments are bound to the placeholders in order: studentId, then subjectCd, then
        // levelCode.
        DaoWrites.update(__db, __preparedStmtOfDeleteForLevel, studentId, subjectCd, levelCode);
    }

    @Override
    public void setDownloaded(final String studentId, final int subjectAudioId, final boolean isDownloaded) {
        // isDownloaded comes first because its placeholder sits in the SET clause, before the
        // WHERE keys. For example, ("s1", 7, true) binds 1, "s1" and 7 and sets isDownloaded to 1
        // on the row with studentId s1 and subjectAudioId 7.
        DaoWrites.update(__db, __preparedStmtOfSetDownloaded, isDownloaded, studentId, subjectAudioId);
    }

    @Override
    public List<Audio> getAudios(final String studentId, final String subjectCd, final String levelCode) {
        final String _sql = "SELECT * FROM Audio WHERE studentId = ? AND subjectCd = ? AND levelCode = ? ORDER BY subjectAudioId";
        // Takes a pooled query object sized for three arguments; it is released in the finally
        // block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindString(1, studentId);
        _statement.bindString(2, subjectCd);
        _statement.bindString(3, levelCode);
        // Throws IllegalStateException when a suspending transaction is active, because this read
        // blocks.
        __db.assertNotSuspendingTransaction();
        // The cursor is neither copied into memory nor cancellable here, and it stays open until
        // the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
            final int _cursorIndexOfOldAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "oldAudioFile");
            final int _cursorIndexOfAudioFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFileName");
            final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
            final int _cursorIndexOfIsSkitCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkitCompleted");
            final int _cursorIndexOfSubjectAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectAudioId");
            final int _cursorIndexOfSubjectCd = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCd");
            final int _cursorIndexOfSysCountryCd = CursorUtil.getColumnIndexOrThrow(_cursor, "sysCountryCd");
            final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
            final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
            final int _cursorIndexOfLevelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "levelCode");
            final int _cursorIndexOfIsSkitPlaySynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkitPlaySynced");
            final int _cursorIndexOfSkitPlayedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "skitPlayedDate");
            final int _cursorIndexOfSkitPlayedTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "skitPlayedTimeZone");
            // The _1 indexes point at the Skit's own columns, which carry the skit_ prefix to keep
            // them apart from the Audio columns of the same name.
            final int _cursorIndexOfAudioFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "skit_audioFile");
            final int _cursorIndexOfOldAudioFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "skit_oldAudioFile");
            final int _cursorIndexOfAudioFileName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "skit_audioFileName");
            final int _cursorIndexOfAudioDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "skit_audioDuration");
            // Sized to the row count; when no rows match, the method returns an empty list, not
            // null.
            final List<Audio> _result = new ArrayList<Audio>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Skit _tmpSkit;
                // A Skit is built when at least one of its four columns is non-null. For example,
                // a row with only skit_audioDuration set still yields a Skit whose other three
                // fields are null, and only a row with all four NULL gets no Skit.
                if (!(_cursor.isNull(_cursorIndexOfAudioFile_1) && _cursor.isNull(_cursorIndexOfOldAudioFile_1)
                        && _cursor.isNull(_cursorIndexOfAudioFileName_1) && _cursor.isNull(_cursorIndexOfAudioDuration_1))) {
                    _tmpSkit = new Skit(text(_cursor, _cursorIndexOfAudioFile_1), text(_cursor, _cursorIndexOfOldAudioFile_1),
                            text(_cursor, _cursorIndexOfAudioFileName_1), text(_cursor, _cursorIndexOfAudioDuration_1));
                } else {
                    _tmpSkit = null;
                }
                // NULL becomes null, and any other value becomes whether it is non-zero.
                final Boolean _tmpSynced = _cursor.isNull(_cursorIndexOfIsSkitPlaySynced) ? null
                        : _cursor.getInt(_cursorIndexOfIsSkitPlaySynced) != 0;
                // Arguments follow the Audio constructor's order, and nullable text columns go
                // through text so that NULL becomes null.
                _result.add(new Audio(_cursor.getString(_cursorIndexOfAudioFile),
                        text(_cursor, _cursorIndexOfOldAudioFile),
                        _cursor.getString(_cursorIndexOfAudioFileName),
                        _cursor.getInt(_cursorIndexOfIsDownloaded) != 0,
                        _cursor.getInt(_cursorIndexOfIsPlayed) != 0,
                        _cursor.getInt(_cursorIndexOfIsSkitCompleted) != 0,
                        _cursor.getInt(_cursorIndexOfSubjectAudioId),
                        _cursor.getString(_cursorIndexOfSubjectCd),
                        _cursor.getString(_cursorIndexOfSysCountryCd),
                        text(_cursor, _cursorIndexOfAudioDuration),
                        _cursor.getString(_cursorIndexOfStudentId),
                        _cursor.getString(_cursorIndexOfLevelCode),
                        _tmpSynced,
                        text(_cursor, _cursorIndexOfSkitPlayedDate),
                        text(_cursor, _cursorIndexOfSkitPlayedTimeZone),
                        _tmpSkit));
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are given back even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads a column as a String, returning null for SQL NULL.
     */
    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
