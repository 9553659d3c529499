package com.learning.app.student.data.db.dao;

import androidx.room.RoomDatabase;

/** Hand-written in the shape room-compiler 2.2.x generates. */
public final class StudentDaoImpl implements StudentDao {
    private final RoomDatabase __db;

    public StudentDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
