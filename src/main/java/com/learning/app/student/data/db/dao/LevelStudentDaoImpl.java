package com.learning.app.student.data.db.dao;

import androidx.room.RoomDatabase;

/** Hand-written in the shape room-compiler 2.2.x generates. */
public final class LevelStudentDaoImpl implements LevelStudentDao {
    private final RoomDatabase __db;

    public LevelStudentDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
