package com.learning.app.student.data.db.dao

import androidx.room.Dao

/**
 * Access to the `Audio` table. AudioDaoImpl is its hand-kept implementation.
 */
@Dao
interface AudioDao
