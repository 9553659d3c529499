package com.learning.app.student.data.db.dao

import androidx.room.Dao

/**
 * Access to the `Student` table. StudentDaoImpl is its hand-kept implementation.
 */
@Dao
interface StudentDao
