package com.melrorix.kumon.student.data.remote

import com.melrorix.kumon.data.model.ApplicationFormResponse
import com.melrorix.kumon.data.model.StudentApplicationFormRequest
import com.melrorix.kumon.shared.model.DeviceTokenRequest
import com.melrorix.kumon.student.model.Country
import com.melrorix.kumon.student.ui.modules.audioDashboard.AppVersionResponse
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioSubjectItem
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioTrackItem
import com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm.ApplicationFormSubmitRequest
import com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing.KcFormsResponse
import com.melrorix.kumon.student.ui.modules.login.LoginRequest
import com.melrorix.kumon.student.ui.modules.login.LoginResponse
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
}
