package com.learning.app.student.data.db.dao;

import androidx.room.RoomDatabase;

public final class SubjectDaoImpl implements SubjectDao {
    private final RoomDatabase __db;

    public SubjectDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
