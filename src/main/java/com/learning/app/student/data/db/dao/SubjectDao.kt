package com.learning.app.student.data.db.dao

import androidx.room.Dao

/**
 * Access to the `Subject` table. SubjectDaoImpl is its hand-kept implementation.
 */
@Dao
interface SubjectDao
