/*
 * Loads a student's audio subjects and levels from the regular or the free trial endpoint, stores
 * them in the local database, and publishes the rows the database then holds through mSubject. The
 * other fields carry screen state set by the UI. studentId must be set before loading, because
 * both the stored rows and the read-back are keyed by it. checkForVersionCompatibility asks the
 * server whether the installed version is lower and records the answer in a global flag.
 */
package com.melrorix.kumon.student.ui.modules.audioDashboard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.LevelStudent
import com.melrorix.kumon.student.KumonStudentApplication
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.data.remote.ApiService
import com.melrorix.kumon.student.model.Subject
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioDashboardVM(application: Application) : BaseViewModel(application) {

    var selectedCategory: String = ""
    var studentId: String = ""
    var verbalRevision: String = ""
    var studentName: String = ""
    var trialCode: String? = ""
    var countryCode: String = ""
    var isFreeTrial: Boolean = false
    var selectedTab: Int = 0
    var currentPage: Int = 0

    /**
     * Set to true only after a regular load ends with a non-empty subject list.
     */
    val weeklydata = MutableLiveData<Boolean>()

    val refreshPage = MutableLiveData<Boolean>()

    val loading = MutableLiveData(false)

    val tabPosition = MutableLiveData<Int>()

    val mSubject = MutableLiveData<List<Subject>?>()

    /**
     * Each call returns early without doing anything when this is null.
     */
    var apiManager: ApiService? = ApiClient.getApiService()

    /**
     * Looked up on each access rather than captured once.
     */
    private val database get() = KumonStudentApplication.database

    fun onSearchClicked(viewId: Int) {
        tabPosition.value = viewId
    }

    fun getSubjectList() {
        val api = apiManager ?: return
        viewModelScope.launch {
            load { api.getAudioSubjects(studentId) }
            // load suspends until both the store and the read-back finish, so mSubject already
            // holds this student's rows here.
            if (!mSubject.value.isNullOrEmpty()) {
                weeklydata.value = true
            }
        }
    }

    fun getFreeTrialSubjectList() {
        val api = apiManager ?: return
        viewModelScope.launch {
            // A null trialCode is sent as an empty string. This path never sets weeklydata.
            load { api.getFreeTrialAudioSubjects(trialCode.orEmpty(), countryCode) }
        }
    }

    private suspend fun load(call: suspend () -> ApiResponse<List<AudioSubjectItem>>) {
        // Storing runs on the IO dispatcher inside the success lambda, and the read-back below
        // runs after callApi returns. If the call failed and nothing new was stored, the rows
        // stored earlier are shown.
        callApi(text(R.string.audio_error_load), call, {}) { withContext(Dispatchers.IO) { store(it.data.orEmpty()) } }
        mSubject.value = withContext(Dispatchers.IO) { database.getSubjectDao().getSubjects(studentId) }
    }

    private fun store(items: List<AudioSubjectItem>) {
        val now = System.currentTimeMillis()
        // Each AudioSubjectItem becomes one Subject row tagged with studentId.
        val subjects = items.map {
            Subject(1, it.classStudentId.orEmpty(), it.currentLevelCode.orEmpty(), it.startingPointLevelCode.orEmpty(),
                it.subjectCode, it.subjectName, 0, "", 1, 1, null, it.subjectAudioAvailable, false, studentId)
        }
        // Levels are flattened across all subjects, and each is tagged with its parent subject
        // code, studentId and one shared timestamp.
        val levels = items.flatMap { subject ->
            subject.levels.orEmpty().map {
                LevelStudent(it.id, it.colorCode, it.levelCode, it.levelName, it.audioAvailable, subject.subjectCode,
                    studentId, it.daysPlayed, now, it.status)
            }
        }
        // The delete and insert for this student happen in one transaction, so a failure rolls
        // back and no reader sees a half-replaced set. For example, 2 subjects with 3 and 4 levels
        // give 2 subject rows and 7 level rows.
        database.runInTransaction {
            database.getSubjectDao().deleteForStudent(studentId)
            database.getSubjectDao().insertAll(subjects)
            database.getLevelStudentDao().deleteForStudent(studentId)
            database.getLevelStudentDao().insertAll(levels)
        }
    }

    fun checkForVersionCompatibility(trialCode: String?, countryCode: String, studentId: String) {
        val api = apiManager ?: return
        val context = getApplication<Application>()
        // A null versionName is sent as an empty string.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        viewModelScope.launch {
            try {
                val response = api.checkAppVersion(version, trialCode.orEmpty(), countryCode, studentId)
                if (response.status && response.data != null) {
                    // Stores 1 for a lower version and 0 otherwise. A failed call leaves the flag
                    // unchanged.
                    KumonStudentApplication.isLowerVersion = if (response.data.isLowerVersion) 1 else 0
                }
            } catch (e: Exception) {
            }
        }
    }
}
