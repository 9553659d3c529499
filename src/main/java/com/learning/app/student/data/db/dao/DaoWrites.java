/*
 * Shared write helpers used by the DAOs here: insert runs an insertion adapter over a list, and
 * update runs one reusable statement with positional arguments. Both open a transaction, mark it
 * successful only after the write returns and end it in finally, so an exception rolls the write
 * back.
 */
package com.learning.app.student.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

final class DaoWrites {
    static <T> void insert(RoomDatabase db, EntityInsertionAdapter<T> adapter, List<T> items) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            adapter.insert(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    static void update(RoomDatabase db, SharedSQLiteStatement statement, Object... args) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = statement.acquire();
        // Binds args to placeholders 1 to n in the order given, storing a Boolean as 1 or 0.
        SimpleSQLiteQuery.bind(stmt, args);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Gives the statement back for reuse after the transaction has ended.
            statement.release(stmt);
        }
    }
}
