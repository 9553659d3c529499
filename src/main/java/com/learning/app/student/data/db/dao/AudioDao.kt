/*
 * Declares the Room queries for stored audio rows, each keyed by student, subject code and level
 * code. Inserts replace rows that clash on a key. deleteForLevel clears one student's level,
 * getAudios reads that level back ordered by subjectAudioId, and setDownloaded changes the
 * downloaded flag of a single audio.
 */
package com.learning.app.student.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrorix.kumon.student.model.Audio

@Dao
interface AudioDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(audios: List<Audio>)

    @Query("DELETE FROM Audio WHERE studentId = :studentId AND subjectCd = :subjectCd AND levelCode = :levelCode")
    fun deleteForLevel(studentId: String, subjectCd: String, levelCode: String)

    @Query("SELECT * FROM Audio WHERE studentId = :studentId AND subjectCd = :subjectCd AND levelCode = :levelCode ORDER BY subjectAudioId")
    fun getAudios(studentId: String, subjectCd: String, levelCode: String): List<Audio>

    @Query("UPDATE Audio SET isDownloaded = :isDownloaded WHERE studentId = :studentId AND subjectAudioId = :subjectAudioId")
    fun setDownloaded(studentId: String, subjectAudioId: Int, isDownloaded: Boolean)
}
