package com.learning.app.student.data.db.dao;

import androidx.room.RoomDatabase;

/** Hand-written in the shape room-compiler 2.2.x generates. */
public final class SubjectDaoImpl implements SubjectDao {
    private final RoomDatabase __db;

    public SubjectDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
