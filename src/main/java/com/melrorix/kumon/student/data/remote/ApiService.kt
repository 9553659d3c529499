package com.melrorix.kumon.student.data.remote

import com.melrorix.kumon.data.model.ApplicationFormResponse
import com.melrorix.kumon.data.model.StudentApplicationFormRequest
import com.melrorix.kumon.shared.model.DeviceTokenRequest
import com.melrorix.kumon.student.model.Country
import com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm.ApplicationFormSubmitRequest
import com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing.KcFormsResponse
import com.melrorix.kumon.student.ui.modules.login.LoginRequest
import com.melrorix.kumon.student.ui.modules.login.LoginResponse
import com.melrorix.kumon.student.ui.modules.studentMore.answerBook.AnswerBook
import com.melrorix.kumon.student.ui.modules.studentMore.quickHelp.FileUrl
import com.melrorix.kumon.student.ui.modules.studentMore.quickHelp.QuickHelpData
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The server's endpoints; each screen adds those it calls. */
interface ApiService {

    @GET("countries")
    suspend fun getCountries(): ApiResponse<List<Country>>

    @POST("login")
    suspend fun login(@Body request: LoginRequest): ApiResponse<LoginResponse>

    @POST("device-token")
    fun updateDeviceToken(@Body request: DeviceTokenRequest): Deferred<ApiResponse<Any>>

    @GET("kc/forms")
    suspend fun getKcForms(@Query("student_id") studentId: String): ApiResponse<KcFormsResponse>

    @POST("kc/application-form")
    suspend fun getStudentApplicationForm(@Body request: StudentApplicationFormRequest): ApiResponse<ApplicationFormResponse>

    @POST("kc/application-form/submit")
    suspend fun submitApplicationForm(@Body request: ApplicationFormSubmitRequest): ApiResponse<ApplicationFormResponse>

    @GET("answer-books")
    suspend fun getAnswerBooks(@Query("student_id") studentId: String): ApiResponse<List<AnswerBook>>

    @GET("help/quick")
    suspend fun getQuickHelp(@Query("contexts") contexts: String): ApiResponse<QuickHelpData>

    @GET("files/download-url")
    suspend fun getFileDownloadUrl(@Query("key") key: String): ApiResponse<FileUrl>

    @GET("terms/contact-us")
    suspend fun getTerms(): ApiResponse<String>
}
