package com.learning.app.student.data.db.dao

import androidx.room.Dao

/**
 * Access to the `LevelStudent` table. LevelStudentDaoImpl is its hand-kept implementation.
 */
@Dao
interface LevelStudentDao
