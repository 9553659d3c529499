/*
 * Declares Room access for a student's subjects: a bulk insert that replaces rows clashing on a
 * key, deletion of all of one student's subjects, and a read of all of them.
 */
package com.learning.app.student.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrorix.kumon.student.model.Subject

@Dao
interface SubjectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(subjects: List<Subject>)

    @Query("DELETE FROM Subject WHERE studentId = :studentId")
    fun deleteForStudent(studentId: String)

    @Query("SELECT * FROM Subject WHERE studentId = :studentId")
    fun getSubjects(studentId: String): List<Subject>
}
