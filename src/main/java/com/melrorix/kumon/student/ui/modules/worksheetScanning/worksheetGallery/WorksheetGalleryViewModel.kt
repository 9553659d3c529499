/*
 * Holds gallery state. WorksheetGallerySharedViewModel, which WorksheetGalleryPageFragment reads
 * at activity scope, carries the new upload record and the navigation values.
 * WorksheetGalleryViewModel loads one worksheet record by id. getRecord publishes the record to
 * recordLiveData and its page URLs to galleryItems.
 */
package com.melrorix.kumon.student.ui.modules.worksheetScanning.worksheetGallery

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data_classes.WorksheetNewUploadRequest
import com.melrorix.kumon.student.ui.base.BaseViewModel
import com.melrorix.kumon.student.ui.modules.profile.WorksheetUploadRequest
import kotlinx.coroutines.launch

class WorksheetGallerySharedViewModel : ViewModel() {
    var totalPages = 0
    var currentPageIndex = 0
    var redirectionFlag = ""
    var currentPosition = 0
    var requestId = ""
    var studentId = ""
    var newUploadHolder: WorksheetNewUploadRequest? = null
    val stateLiveData = MutableLiveData<String>()

    /**
     * Throws if newUploadHolder has not been set.
     */
    fun requireNewUploadHolder() = newUploadHolder!!

    fun uploadStudentDetails(request: WorksheetUploadRequest) {
        // Publishes the current requestId to stateLiveData.
        stateLiveData.value = requestId
    }
}

class WorksheetGalleryViewModel(application: Application) : BaseViewModel(application) {
    var recordId: Int? = null
    var currentPage = 0
    val tabs = ArrayList<WorksheetGalleryTab>()
    val galleryItems = MutableLiveData<ArrayList<String>>()
    val recordLiveData = MutableLiveData<WorksheetNewUploadRequest>()

    fun getRecord() {
        viewModelScope.launch {
            // Set recordId first, because it is asserted non-null when the request is built.
            callApi(text(R.string.worksheet_error), { ApiClient.getApiService().getWorksheetRecord(recordId!!) }) {
                recordLiveData.value = it.data
                // data is asserted non-null here, after recordLiveData has already received it.
                galleryItems.value = it.data!!.pages
            }
        }
    }
}

/**
 * One pager tab: pages is the page count, pageTitle is its label and progress holds its page URLs.
 */
data class WorksheetGalleryTab(
    val pages: Int,
    val pageTitle: String,
    val galleryVisible: Boolean,
    val experience: Int,
    val progress: ArrayList<String>
)
