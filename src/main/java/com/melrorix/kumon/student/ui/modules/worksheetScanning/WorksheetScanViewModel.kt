/*
 * Holds the worksheet scan screen's state and runs three operations: fetching worksheets, copying
 * picked images into a cache directory as numbered pages, and uploading those pages. Page files
 * are named 0, 1, 2 and so on inside scanDir, and upload rebuilds its parts from the file count,
 * so that directory must hold only these consecutively numbered files. After a successful upload,
 * completeLive receives the directory and uploadLive receives the returned record. Both network
 * calls go through call, which sets loadingLive before each request and clears it afterwards.
 */
package com.melrorix.kumon.student.ui.modules.worksheetScanning

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.data_classes.WorksheetNewUploadRequest
import com.melrorix.kumon.student.data_classes.WorksheetSubject
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class WorksheetScanViewModel(application: Application) : BaseViewModel(application) {
    val positionLive = MutableLiveData<Int>()
    /**
     * Index of the selected subject tab, written by TabSelectedListener and read to restore the
     * pager and to find the current page.
     */
    var position = 0
    /**
     * Worksheet text typed on the page; it is copied in just before upload.
     */
    var query = ""
    var selectedName = ""
    var fileName: String? = null
    var filePath: String? = null
    var subjectId: String? = null
    var subjectName = ""
    var studentId = ""
    /**
     * Holds the date in the server format, as set by DateSetListener.
     */
    var date = ""
    val errorLive = MutableLiveData<String?>()
    val subjectsLive = MutableLiveData<List<WorksheetSubject>?>()
    val worksheetsLive = MutableLiveData<List<WorksheetSubject>>()
    val loadingLive = MutableLiveData<Boolean>()
    val completeLive = MutableLiveData<File>()
    val uploadLive = MutableLiveData<WorksheetNewUploadRequest?>()
    /**
     * Scanned pages are stored under the app's cache directory.
     */
    private val scanDir = File(application.cacheDir, "Kumon/Decrypted/KumonScan")

    fun fetchWorksheets() = call({ ApiClient.getApiService().getWorksheets(studentId, "") }) {
        // The same list feeds both the pager and the suggestion observer.
        worksheetsLive.value = it
        subjectsLive.value = it
    }

    fun addPages(uris: List<Uri>) {
        scanDir.mkdirs()
        for (uri in uris) {
            // Each file is named after the current file count, so with three pages present the
            // next one becomes 3; the count is read again on every iteration, which keeps the
            // names consecutive across several URIs.
            File(scanDir, "${scanDir.list()!!.size}").writeBytes(getApplication<Application>().contentResolver.openInputStream(uri)!!.readBytes())
        }
    }

    fun upload() {
        // Part i is named pagei, with the filename i.jpg, and reads file i; for example, two files
        // give page0/0.jpg and page1/1.jpg. A missing directory counts as zero pages.
        val pages = List(scanDir.list()?.size ?: 0) { MultipartBody.Part.createFormData("page$it", "$it.jpg", File(scanDir, "$it").asRequestBody()) }
        // Nothing is sent without pages; the error goes to errorLive instead.
        if (pages.isEmpty()) {
            errorLive.value = text(R.string.worksheet_no_pages)
            return
        }
        call({ ApiClient.getApiService().uploadWorksheet(studentId, subjectId, query, date, pages) }) {
            completeLive.value = scanDir
            uploadLive.value = it
        }
    }

    private fun <T> call(request: suspend () -> ApiResponse<T>, done: (T) -> Unit) {
        // Set before the launch so the indicator appears at once; it is cleared after callApi
        // returns.
        loadingLive.value = true
        viewModelScope.launch {
            // done receives data asserted to be non-null, so if callApi invokes this callback with
            // null data, the assertion throws inside the coroutine.
            callApi(text(R.string.worksheet_error), request) { done(it.data!!) }
            loadingLive.value = false
        }
    }
}
