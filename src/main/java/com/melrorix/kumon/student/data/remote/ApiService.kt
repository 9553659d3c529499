package com.melrorix.kumon.student.data.remote

import com.melrorix.kumon.data.model.ApplicationFormResponse
import com.melrorix.kumon.data.model.StudentApplicationFormRequest
import com.melrorix.kumon.shared.model.DeviceTokenRequest
import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.student.model.Country
import com.melrorix.kumon.student.ui.modules.audioDashboard.AppVersionResponse
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioSubjectItem
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioTrackItem

import com.melrorix.kumon.student.ui.modules.accountListing.BaseData
import com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm.ApplicationFormSubmitRequest
import com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing.KcFormsResponse
import com.melrorix.kumon.student.ui.modules.login.LoginRequest
import com.melrorix.kumon.student.ui.modules.login.LoginResponse
import app.student.android.main.ui.modules.levelrequest.LevelItem
import app.student.android.main.ui.modules.levelrequest.LevelRequestBody
import app.student.shared.common.model.StudentIdRequest
import app.student.shared.core.ui.modules.more.HomeData
import app.student.shared.core.ui.modules.more.StudentStatus
import com.melrorix.kumon.student.ui.modules.studentDashBoard.DashboardInfo
import com.melrorix.kumon.student.ui.modules.studentDashBoard.DashboardSubject
import com.melrorix.kumon.student.ui.modules.login.freeTrial.FreeTrialCodeRequest
import com.melrorix.kumon.student.ui.modules.login.freeTrial.FreeTrialSession
import com.melrorix.kumon.student.ui.modules.login.freeTrial.FreeTrialVerifyRequest
import com.melrorix.kumon.student.ui.modules.otp.OtpRequest
import com.melrorix.kumon.student.ui.modules.userState.HonourCodeData
import com.melrorix.kumon.student.ui.modules.userState.UserStateData
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Path

/** The server's endpoints; each screen adds those it calls. */
interface ApiService {

    @GET("countries")
    suspend fun getCountries(): ApiResponse<List<Country>>

    @POST("login")
    suspend fun login(@Body request: LoginRequest): ApiResponse<LoginResponse>

    @POST("device-token")
    fun updateDeviceToken(@Body request: DeviceTokenRequest): Deferred<ApiResponse<Any>>

    @GET("student-accounts")
    suspend fun getCenterList(): ApiResponse<List<CenterInfo>>

    @GET("settings")
    suspend fun getBaseData(): ApiResponse<BaseData>

    @Multipart
    @POST("student-accounts/image")
    suspend fun uploadStudentImage(
        @Part("student_id") studentId: RequestBody,
        @Part image: MultipartBody.Part
    ): ApiResponse<CenterInfo>
    @POST("student/status")
    fun getStudentStatus(@Body request: StudentIdRequest): Call<ApiResponse<StudentStatus>>

    @POST("student/home")
    suspend fun getHome(@Body request: StudentIdRequest): ApiResponse<HomeData>

    @POST("student/dashboard")
    suspend fun getDashboardInfo(@Body request: StudentIdRequest): ApiResponse<DashboardInfo>

    @POST("student/subjects")
    suspend fun getDashboardSubjects(@Body request: StudentIdRequest): ApiResponse<List<DashboardSubject>>

    @POST("student/subjects")
    suspend fun getStudentLevels(@Body request: StudentIdRequest): ApiResponse<List<LevelItem>>

    @POST("student/level-request")
    suspend fun requestLevel(@Body request: LevelRequestBody): ApiResponse<Any>

    @GET("kc/forms")
    suspend fun getKcForms(@Query("student_id") studentId: String): ApiResponse<KcFormsResponse>

    @POST("kc/application-form")
    suspend fun getStudentApplicationForm(@Body request: StudentApplicationFormRequest): ApiResponse<ApplicationFormResponse>

    @POST("kc/application-form/submit")
    suspend fun submitApplicationForm(@Body request: ApplicationFormSubmitRequest): ApiResponse<ApplicationFormResponse>

    @GET("audio/subjects")
    suspend fun getAudioSubjects(@Query("student_id") studentId: String): ApiResponse<List<AudioSubjectItem>>

    @GET("audio/trial/subjects")
    suspend fun getFreeTrialAudioSubjects(
        @Query("trial_code") trialCode: String,
        @Query("country_code") countryCode: String
    ): ApiResponse<List<AudioSubjectItem>>

    @GET("audio/tracks")
    suspend fun getAudioTracks(
        @Query("student_id") studentId: String,
        @Query("subject_cd") subjectCode: String,
        @Query("level_cd") levelCode: String,
        @Query("trial_code") trialCode: String,
        @Query("country_code") countryCode: String
    ): ApiResponse<List<AudioTrackItem>>

    @GET("app/version-check")
    suspend fun checkAppVersion(
        @Query("app_version") appVersion: String,
        @Query("trial_code") trialCode: String,
        @Query("country_code") countryCode: String,
        @Query("student_id") studentId: String
    ): ApiResponse<AppVersionResponse>

    @POST("free-trial/code")
    suspend fun requestFreeTrialCode(@Body request: FreeTrialCodeRequest): ApiResponse<Any>

    @POST("free-trial/verify")
    suspend fun verifyFreeTrialCode(@Body request: FreeTrialVerifyRequest): ApiResponse<FreeTrialSession>

    @POST("otp/verify")
    suspend fun verifyOtp(@Body request: OtpRequest): ApiResponse<LoginResponse>

    @POST("otp/resend")
    suspend fun resendOtp(@Body request: OtpRequest): ApiResponse<LoginResponse>

    @GET("user-state/{studentId}")
    suspend fun getUserState(@Path("studentId") studentId: String): ApiResponse<UserStateData>

    @GET("honour-code/{studentId}")
    suspend fun getHonourCode(@Path("studentId") studentId: String): ApiResponse<HonourCodeData>
}
