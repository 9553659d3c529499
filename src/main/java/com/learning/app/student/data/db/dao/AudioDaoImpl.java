package com.learning.app.student.data.db.dao;

import androidx.room.RoomDatabase;

/** Hand-written in the shape room-compiler 2.2.x generates. */
public final class AudioDaoImpl implements AudioDao {
    private final RoomDatabase __db;

    public AudioDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
