/*
 * Implements the country queries over a RoomDatabase with a single insert adapter built in the
 * constructor. insertAll hands the list to DaoWrites so it is written in one transaction.
 * getCountry binds the code, runs the SELECT and maps the first row, if there is one, into a
 * Country.
 */
package com.learning.app.student.data.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.melrorix.kumon.student.model.Country;
import java.util.List;

public final class CountryDaoImpl implements CountryDao {
    /**
     * The database that both the insert adapter and getCountry run against.
     */
    private final RoomDatabase __db;

    /**
     * Compiled once and reused; each Country becomes one INSERT OR REPLACE row.
     */
    private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

    public CountryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
            @Override
            public String createQuery() {
                // The six placeholders are bound by position in bind: name, sysCountryCd,
                // countryCode and trial_available, then the two integer fields.
                return "INSERT OR REPLACE INTO `Country` (`name`,`sysCountryCd`,`countryCode`,`trial_available`,`enrollmentStatus`,`betaAccess`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Country value) {
                // The four text fields may be null and are written as SQL NULL, while
                // enrollmentStatus and betaAccess are bound as integers.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getSysCountryCd() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSysCountryCd());
                }
                if (value.getCountryCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCountryCode());
                }
                if (value.getTrial_available() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTrial_available());
                }
                stmt.bindLong(5, value.getEnrollmentStatus());
                stmt.bindLong(6, value.getBetaAccess());
            }
        };
    }

    @Override
    public void insertAll(final List<Country> countries) {
        // The whole list is written in one transaction, so a failure writes none of it.
        DaoWrites.insert(__db, __insertionAdapterOfCountry, countries);
    }

    @Override
    public Country getCountry(final String countryCode) {
        final String _sql = "SELECT * FROM Country WHERE countryCode = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null code is bound as NULL. Because NULL never equals anything in SQL, the query then
        // matches no row and the method returns null.
        int _argIndex = 1;
        if (countryCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, countryCode);
        }
        __db.assertNotSuspendingTransaction();
        // A plain cursor over the query, closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A column missing from the result throws IllegalArgumentException here, before any
            // row is read.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSysCountryCd = CursorUtil.getColumnIndexOrThrow(_cursor, "sysCountryCd");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            final int _cursorIndexOfTrialAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_available");
            final int _cursorIndexOfEnrollmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollmentStatus");
            final int _cursorIndexOfBetaAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "betaAccess");
            final Country _result;
            // Only the first row is read, so further rows with the same code are ignored, and an
            // empty result gives null.
            if (_cursor.moveToFirst()) {
                // Arguments follow the Country constructor's order, which matches the column order
                // of the insert.
                _result = new Country(_cursor.getString(_cursorIndexOfName),
                        _cursor.getString(_cursorIndexOfSysCountryCd),
                        _cursor.getString(_cursorIndexOfCountryCode),
                        _cursor.getString(_cursorIndexOfTrialAvailable),
                        _cursor.getInt(_cursorIndexOfEnrollmentStatus),
                        _cursor.getInt(_cursorIndexOfBetaAccess));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both released even if reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }
}
