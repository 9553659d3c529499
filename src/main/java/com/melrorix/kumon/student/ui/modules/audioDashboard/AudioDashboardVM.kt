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

/**
 * The audio library: the student's (or the free trial's) subjects from the server, stored in the
 * database with their levels, and read back from it, so the library also opens offline.
 */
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

    /** True once the levels with the week's days played have arrived. */
    val weeklydata = MutableLiveData<Boolean>()

    /** True asks the screen to rebuild its pages and reload the subjects. */
    val refreshPage = MutableLiveData<Boolean>()

    /** True while a subject page is in its action mode (a track playing). */
    val loading = MutableLiveData(false)

    /** The id of the search button tapped. */
    val tabPosition = MutableLiveData<Int>()

    val mSubject = MutableLiveData<List<Subject>?>()

    var apiManager: ApiService? = ApiClient.getApiService()

    private val database get() = KumonStudentApplication.database

    fun onSearchClicked(viewId: Int) {
        tabPosition.value = viewId
    }

    fun getSubjectList() {
        val api = apiManager ?: return
        viewModelScope.launch {
            load { api.getAudioSubjects(studentId) }
            if (!mSubject.value.isNullOrEmpty()) {
                weeklydata.value = true
            }
        }
    }

    fun getFreeTrailSubjectList() {
        val api = apiManager ?: return
        viewModelScope.launch {
            load { api.getFreeTrialAudioSubjects(trialCode.orEmpty(), countryCode) }
        }
    }

    /** Stores the subjects the server sends (a failed call keeps the stored ones), then shows the stored ones. */
    private suspend fun load(call: suspend () -> ApiResponse<List<AudioSubjectItem>>) {
        try {
            val response = call()
            if (response.status) {
                withContext(Dispatchers.IO) { store(response.data.orEmpty()) }
            } else {
                showError(response.message ?: getApplication<Application>().getString(R.string.audio_error_load))
            }
        } catch (e: Exception) {
            // offline or unreachable: the stored library is shown
        }
        mSubject.value = withContext(Dispatchers.IO) { database.getSubjectDao().getSubjects(studentId) }
    }

    private fun store(items: List<AudioSubjectItem>) {
        val now = System.currentTimeMillis()
        val subjects = items.map {
            Subject(1, it.classStudentId.orEmpty(), it.currentLevelCode.orEmpty(), it.startingPointLevelCode.orEmpty(),
                it.subjectCode, it.subjectName, 0, "", 1, 1, null, it.subjectAudioAvailable, false, studentId)
        }
        val levels = items.flatMap { subject ->
            subject.levels.orEmpty().map {
                LevelStudent(it.id, it.colorCode, it.levelCode, it.levelName, it.audioAvailable, subject.subjectCode,
                    studentId, it.daysPlayed, now, it.status)
            }
        }
        database.runInTransaction {
            database.getSubjectDao().deleteForStudent(studentId)
            database.getSubjectDao().insertAll(subjects)
            database.getLevelStudentDao().deleteForStudent(studentId)
            database.getLevelStudentDao().insertAll(levels)
        }
    }

    /** Asks the server whether this app version is below the one required; the answer is kept app-wide. */
    fun checkForVersionCompatibility(trialCode: String?, countryCode: String, studentId: String) {
        val api = apiManager ?: return
        val context = getApplication<Application>()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        viewModelScope.launch {
            try {
                val response = api.checkAppVersion(version, trialCode.orEmpty(), countryCode, studentId)
                if (response.status && response.data != null) {
                    KumonStudentApplication.isLowerVersion = if (response.data.isLowerVersion) 1 else 0
                }
            } catch (e: Exception) {
                // the check runs again on the next screen visit
            }
        }
    }
}
