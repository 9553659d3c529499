/*
 * Declares a Room DAO for students that exposes no queries.
 */
package com.learning.app.student.data.db.dao

import androidx.room.Dao

@Dao
interface StudentDao
