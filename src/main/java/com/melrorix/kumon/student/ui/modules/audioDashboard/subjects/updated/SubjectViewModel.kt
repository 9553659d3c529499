/*
 * Loads a subject level's tracks from the API, caches them in the local database and publishes the
 * cached copy. Stored tracks therefore still show when the request fails. error holds a message
 * only when nothing is stored, and markDownloaded writes the download flag and republishes the
 * list.
 */
package com.melrorix.kumon.student.ui.modules.audioDashboard.subjects.updated

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.LevelStudent
import com.melrorix.kumon.student.KumonStudentApplication
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.model.Audio
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioTrackItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubjectViewModel(application: Application) : AndroidViewModel(application) {

    val audios = MutableLiveData<List<Audio>>()
    val level = MutableLiveData<LevelStudent?>()

    val error = MutableLiveData<String?>()

    private val database get() = KumonStudentApplication.database

    fun load(studentId: String, trialCode: String, countryCode: String, subjectCode: String, levelCode: String) {
        viewModelScope.launch {
            // Stays null on success. It is set from the server's message on a false status, or
            // from a generic string on any exception.
            var message: String? = null
            try {
                val response = ApiClient.getApiService().getAudioTracks(studentId, subjectCode, levelCode, trialCode, countryCode)
                if (response.status) {
                    withContext(Dispatchers.IO) { store(studentId, subjectCode, levelCode, response.data.orEmpty()) }
                } else {
                    message = response.message
                }
            } catch (e: Exception) {
                message = getApplication<Application>().getString(R.string.audio_error_load)
            }
            // The database is read whether or not the call succeeded.
            val stored = withContext(Dispatchers.IO) { database.getAudioDao().getAudios(studentId, subjectCode, levelCode) }
            level.value = withContext(Dispatchers.IO) { database.getLevelStudentDao().getLevel(studentId, subjectCode, levelCode) }
            audios.value = stored
            // Offline with 5 cached tracks shows the list and no error, while offline with none
            // shows the message. audios is set first, so its observer reads the previous error
            // value.
            error.value = if (stored.isEmpty()) message else null
        }
    }

    /**
     * Within one transaction, the ids already downloaded are remembered, the level's rows are
     * deleted and the fresh list is inserted. The downloaded flag carries over by subjectAudioId.
     * Example: old rows are 1 (downloaded) and 2, and the server returns 1 and 3, so 1 stays
     * downloaded, 3 is not, and 2 is dropped.
     */
    private fun store(studentId: String, subjectCode: String, levelCode: String, tracks: List<AudioTrackItem>) {
        val dao = database.getAudioDao()
        database.runInTransaction {
            val downloaded = dao.getAudios(studentId, subjectCode, levelCode).filter { it.isDownloaded }.map { it.subjectAudioId }
            dao.deleteForLevel(studentId, subjectCode, levelCode)
            dao.insertAll(tracks.map {
                Audio(it.audioFile, null, it.audioFileName, it.subjectAudioId in downloaded, false, false, it.subjectAudioId,
                    subjectCode, it.sysCountryCd, it.audioDuration, studentId, levelCode, null, null, null, null)
            })
        }
    }

    /**
     * Reloads using the track's own student, subject and level, then publishes on the main thread.
     */
    fun markDownloaded(audio: Audio) {
        viewModelScope.launch {
            audios.value = withContext(Dispatchers.IO) {
                database.getAudioDao().setDownloaded(audio.studentId, audio.subjectAudioId, true)
                database.getAudioDao().getAudios(audio.studentId, audio.subjectCd, audio.levelCode)
            }
        }
    }
}
