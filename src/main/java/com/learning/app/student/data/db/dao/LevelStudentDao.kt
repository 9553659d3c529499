/*
 * Declares Room access for a student's levels: a bulk insert that replaces clashing rows, deletion
 * of all of one student's levels, and a lookup of at most one level by student, subject code and
 * level code that returns null when absent.
 */
package com.learning.app.student.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrorix.kumon.LevelStudent

@Dao
interface LevelStudentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(levels: List<LevelStudent>)

    @Query("DELETE FROM LevelStudent WHERE studentId = :studentId")
    fun deleteForStudent(studentId: String)

    @Query("SELECT * FROM LevelStudent WHERE studentId = :studentId AND subjectCode = :subjectCode AND levelCode = :levelCode LIMIT 1")
    fun getLevel(studentId: String, subjectCode: String, levelCode: String): LevelStudent?
}
