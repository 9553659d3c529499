/*
 * Backs the crop screen. onCropClick raises a flag that CropStateObserver turns into a crop call.
 * uploadStudentImage sends the cropped file as a multipart request and posts the result for
 * CropResultObserver. Any exception from the call becomes a failed ApiResponse that carries the
 * no-network text, so observers receive one value per upload either way.
 */
package com.melrorix.kumon.student.ui.modules.accountListing

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kumon.mykumon.R
import com.melrorix.kumon.student.data.remote.ApiClient
import com.melrorix.kumon.student.data.remote.ApiResponse
import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.student.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class CropViewModel(application: Application) : BaseViewModel(application) {

    private val cropRequest = MutableLiveData<Boolean>()
    val stateObserver: LiveData<Boolean> = cropRequest

    private val uploadResult = MutableLiveData<ApiResponse<CenterInfo>>()
    val message: LiveData<ApiResponse<CenterInfo>> = uploadResult

    var imgUri: Uri? = null
    var redirectedFrom: String = ""
    var studentId: String = ""

    fun onCropClick() {
        cropRequest.value = true
    }

    /**
     * The numeric id is sent as a text/plain part. The file goes under form field image with its
     * own file name and the image/jpeg type.
     */
    fun uploadStudentImage(file: File, studentId: Int) {
        viewModelScope.launch {
            // The try expression yields either the server response or the fallback, and its value
            // is assigned once, on the main thread.
            uploadResult.value = try {
                ApiClient.getApiService().uploadStudentImage(
                    studentId.toString().toRequestBody("text/plain".toMediaType()),
                    MultipartBody.Part.createFormData(
                        "image", file.name, file.asRequestBody("image/jpeg".toMediaType())
                    )
                )
            } catch (e: Exception) {
                ApiResponse(false, text(R.string.error_no_network_available), null)
            }
        }
    }
}
