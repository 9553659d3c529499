/*
 * Declares the Retrofit endpoints the student app calls, each relative path resolved against the
 * base URL of the Retrofit instance that creates this interface. Most methods are suspend
 * functions that return the decoded ApiResponse wrapper directly, and BaseViewModel.callApi checks
 * that wrapper through its status and message fields. Two methods run differently.
 * updateDeviceToken returns a Deferred, which needs DeferredCallAdapterFactory registered on that
 * Retrofit instance. getStudentStatus returns a plain Call that the caller must execute or enqueue
 * itself. download skips both the wrapper and the base URL and returns the raw response body.
 */
package com.melrorix.kumon.student.data.remote

import com.melrorix.kumon.common.data_classes.MyProfileResponse
import com.melrorix.kumon.data.model.ApplicationFormResponse
import com.melrorix.kumon.data.model.StudentApplicationFormRequest
import com.melrorix.kumon.shared.model.DeviceTokenRequest
import com.melrorix.kumon.student.data_classes.NotificationIdsRequest
import com.melrorix.kumon.student.data_classes.NotificationPage
import com.melrorix.kumon.student.data_classes.WorksheetNewUploadRequest
import com.melrorix.kumon.student.data_classes.WorksheetSubject
import com.melrorix.kumon.student.model.CenterInfo
import com.melrorix.kumon.common.qrcode.QrCodeGroup
import com.melrorix.kumon.student.model.Center
import com.melrorix.kumon.student.model.Country
import com.melrorix.kumon.student.ui.modules.addAccount.AddAccountRequest
import com.melrorix.kumon.student.ui.modules.addAccount.StudentLookup
import com.melrorix.kumon.student.ui.modules.addAccount.TermsAcceptRequest
import com.melrorix.kumon.student.ui.modules.centerRequest.CenterChangeRequest
import com.melrorix.kumon.student.ui.modules.audioDashboard.AppVersionResponse
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioSubjectItem
import com.melrorix.kumon.student.ui.modules.audioDashboard.AudioTrackItem

import com.melrorix.kumon.student.ui.modules.accountListing.BaseData
import com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm.ApplicationFormSubmitRequest
import com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing.KcFormsResponse
import com.melrorix.kumon.student.ui.modules.login.LoginRequest
import com.melrorix.kumon.student.ui.modules.login.LoginResponse
import com.melrorix.kumon.student.ui.modules.profile.contactdetails.ContactDetailsRequest
import com.melrorix.kumon.student.ui.modules.settings.NotificationSettingRequest
import com.melrorix.kumon.student.ui.modules.settings.StudentDeleteRequest
import com.melrorix.kumon.student.ui.modules.newaustraliaregistration.AusRegistrationRequest
import com.melrorix.kumon.student.ui.modules.newaustraliaregistration.AusRegistrationSettings
import com.melrorix.kumon.student.ui.modules.studentMore.answerBook.AnswerBook
import com.melrorix.kumon.student.ui.modules.studentMore.quickHelp.FileUrl
import com.melrorix.kumon.student.ui.modules.studentMore.quickHelp.QuickHelpData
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
import com.melrorix.kumon.common.model.AudPostalCodeDetailVO
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.data.model.RegistrationInfo
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.centre.CentreList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Path
import retrofit2.http.Url

interface ApiService {

    @GET("countries")
    suspend fun getCountries(): ApiResponse<List<Country>>

    /**
     * login, verifyOtp and resendOtp all decode into LoginResponse, so a change to that class
     * affects all three flows.
     */
    @POST("login")
    suspend fun login(@Body request: LoginRequest): ApiResponse<LoginResponse>

    /**
     * Not a suspend function. DeferredCallAdapterFactory enqueues the request as soon as this is
     * called and returns the Deferred at once. Awaiting it throws HttpException on a non-2xx
     * status or a null body.
     */
    @POST("device-token")
    fun updateDeviceToken(@Body request: DeviceTokenRequest): Deferred<ApiResponse<Any>>

    /**
     * Paged by offset and limit. For example, offset 40 with limit 20 requests items 40 to 59, the
     * third page of twenty. NotificationPage.totalCount lets the caller compare what it has loaded
     * against the whole set.
     */
    @GET("notifications")
    suspend fun getNotifications(@Query("offset") offset: Int, @Query("limit") limit: Int): ApiResponse<NotificationPage>

    /**
     * The read and delete endpoints share NotificationIdsRequest, so the same batch of selected
     * ids can be sent to either one unchanged.
     */
    @POST("notifications/read")
    suspend fun markNotificationsRead(@Body request: NotificationIdsRequest): ApiResponse<Int>

    @POST("notifications/delete")
    suspend fun deleteNotifications(@Body request: NotificationIdsRequest): ApiResponse<Int>

    @POST("settings/notification")
    suspend fun updateNotificationSetting(@Body request: NotificationSettingRequest): ApiResponse<Any>

    @POST("student/delete")
    suspend fun deleteStudent(@Body request: StudentDeleteRequest): ApiResponse<Any>

    /**
     * Both values go in the query string, and neither is nullable, so both keys are always
     * present.
     */
    @GET("profile")
    suspend fun getProfile(@Query("student_id") studentId: String, @Query("device_id") deviceId: String): ApiResponse<MyProfileResponse>

    @POST("profile/contact-details")
    suspend fun updateContactDetails(@Body request: ContactDetailsRequest): ApiResponse<Any>
    /**
     * Looks up by student_id alone, with no centre id, even though the path sits under centres.
     */
    @GET("centres/lookup")
    suspend fun lookupStudent(@Query("student_id") studentId: String): ApiResponse<StudentLookup>
    @POST("terms/accept")
    suspend fun acceptTerms(@Body request: TermsAcceptRequest): ApiResponse<Any>
    @POST("student-accounts/link")
    suspend fun addAccount(@Body request: AddAccountRequest): ApiResponse<Any>
    /**
     * Sends the current centre id along with the student id. Each returned Center carries a
     * transient isSelected flag that starts false, for picking one before requestCenter.
     */
    @GET("centre-requests/centres")
    suspend fun getRequestableCenters(
        @Query("student_id") studentId: String,
        @Query("current_center_id") currentCenterId: String
    ): ApiResponse<List<Center>>
    @POST("centre-requests")
    suspend fun requestCenter(@Body request: CenterChangeRequest): ApiResponse<Any>
    @GET("aus-registration")
    suspend fun getAusRegistrationSettings(): ApiResponse<AusRegistrationSettings>
    @GET("aus-registration/qr-codes")
    suspend fun getQrCodeGroups(): ApiResponse<List<QrCodeGroup>>
    @POST("aus-registration")
    suspend fun registerAusStudent(@Body request: AusRegistrationRequest): ApiResponse<Any>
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
    /**
     * Returns a raw Call rather than a suspend result, so nothing is sent until the caller calls
     * execute or enqueue. A Call can run only once unless it is cloned.
     */
    @POST("student/status")
    fun getStudentStatus(@Body request: StudentIdRequest): Call<ApiResponse<StudentStatus>>

    @POST("student/home")
    suspend fun getHome(@Body request: StudentIdRequest): ApiResponse<HomeData>

    @POST("student/dashboard")
    suspend fun getDashboardInfo(@Body request: StudentIdRequest): ApiResponse<DashboardInfo>

    /**
     * getDashboardSubjects and getStudentLevels post the same body to the same path. The response
     * is decoded into DashboardSubject here and into LevelItem below.
     */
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

    @GET("answer-books")
    suspend fun getAnswerBooks(@Query("student_id") studentId: String): ApiResponse<List<AnswerBook>>

    /**
     * contexts is sent as a single string, so any joining of several contexts is up to the caller.
     */
    @GET("help/quick")
    suspend fun getQuickHelp(@Query("contexts") contexts: String): ApiResponse<QuickHelpData>

    /**
     * Fetches a FileUrl for a key rather than the file content itself.
     */
    @GET("help/file-url")
    suspend fun getFileDownloadUrl(@Query("key") key: String): ApiResponse<FileUrl>

    /**
     * The data payload is decoded as a plain String, not a structured object.
     */
    @GET("terms/contact-us")
    suspend fun getTerms(): ApiResponse<String>
    @GET("audio/subjects")
    suspend fun getAudioSubjects(@Query("student_id") studentId: String): ApiResponse<List<AudioSubjectItem>>

    /**
     * The trial variant identifies the caller by trial code and country code instead of a student
     * id, but returns the same AudioSubjectItem list as getAudioSubjects.
     */
    @GET("audio/trial/subjects")
    suspend fun getFreeTrialAudioSubjects(
        @Query("trial_code") trialCode: String,
        @Query("country_code") countryCode: String
    ): ApiResponse<List<AudioSubjectItem>>

    /**
     * Every parameter is non-nullable, so all five keys are always sent. The caller must supply
     * the student id and the trial pair together, even when it only has one kind of identity.
     */
    @GET("audio/tracks")
    suspend fun getAudioTracks(
        @Query("student_id") studentId: String,
        @Query("subject_cd") subjectCode: String,
        @Query("level_cd") levelCode: String,
        @Query("trial_code") trialCode: String,
        @Query("country_code") countryCode: String
    ): ApiResponse<List<AudioTrackItem>>

    /**
     * Like getAudioTracks, this always sends both the trial-code pair and the student id, so one
     * call shape covers a trial session and a logged-in student.
     */
    @GET("app/version-check")
    suspend fun checkAppVersion(
        @Query("app_version") appVersion: String,
        @Query("trial_code") trialCode: String,
        @Query("country_code") countryCode: String,
        @Query("student_id") studentId: String
    ): ApiResponse<AppVersionResponse>

    @POST("free-trial/code")
    suspend fun requestFreeTrialCode(@Body request: FreeTrialCodeRequest): ApiResponse<Any>

    /**
     * Decodes a FreeTrialSession, while requestFreeTrialCode above returns an untyped body.
     */
    @POST("free-trial/verify")
    suspend fun verifyFreeTrialCode(@Body request: FreeTrialVerifyRequest): ApiResponse<FreeTrialSession>

    /**
     * verifyOtp and resendOtp send the same OtpRequest body and both decode a LoginResponse.
     */
    @POST("otp/verify")
    suspend fun verifyOtp(@Body request: OtpRequest): ApiResponse<LoginResponse>

    @POST("otp/resend")
    suspend fun resendOtp(@Body request: OtpRequest): ApiResponse<LoginResponse>

    /**
     * The student id is placed in the path. Retrofit URL-encodes path values by default, so a
     * slash in the id does not add a path segment.
     */
    @GET("user-state/{studentId}")
    suspend fun getUserState(@Path("studentId") studentId: String): ApiResponse<UserStateData>

    @GET("honour-code/{studentId}")
    suspend fun getHonourCode(@Path("studentId") studentId: String): ApiResponse<HonourCodeData>

    @GET("registration/config")
    suspend fun getRegistrationConfig(): ApiResponse<RegistrationInfo>

    @GET("registration/centres")
    suspend fun getRegistrationCentres(): ApiResponse<CentreList>

    /**
     * Despite the get prefix, this is a POST. It sends the whole RegistrationData and decodes
     * RegistrationInfo, the same type getRegistrationConfig returns.
     */
    @POST("registration/preferences")
    suspend fun getRegistrationPreferences(@Body registration: RegistrationData): ApiResponse<RegistrationInfo>

    /**
     * Draft and submit both take and return RegistrationData, so a caller can keep working with
     * one type across both steps.
     */
    @POST("registration/draft")
    suspend fun saveRegistrationDraft(@Body registration: RegistrationData): ApiResponse<RegistrationData>

    @POST("registration/submit")
    suspend fun submitRegistration(@Body registration: RegistrationData): ApiResponse<RegistrationData>

    /**
     * country and zip are both sent as text query values, so a zip with leading zeros keeps them.
     */
    @GET("registration/postal-code")
    suspend fun searchPostalCode(@Query("country") country: String, @Query("zip") zip: String): ApiResponse<AudPostalCodeDetailVO>

    /**
     * This query key is camel-case studentId, not the student_id key the other endpoints use.
     */
    @GET("registration/summary")
    suspend fun getRegistrationSummary(@Query("studentId") studentId: String): ApiResponse<RegistrationData>

    /**
     * Cancel and delete send an untyped map as the body. The caller supplies the field names, and
     * nothing here checks them.
     */
    @POST("registration/cancel")
    suspend fun cancelRegistration(@Body request: Map<String, String>): ApiResponse<Any>

    @POST("registration/delete")
    suspend fun deleteRegistration(@Body request: Map<String, String>): ApiResponse<Any>

    /**
     * date is passed through as a string, and no format is enforced here.
     */
    @GET("worksheets")
    suspend fun getWorksheets(@Query("student_id") studentId: String, @Query("date") date: String): ApiResponse<List<WorksheetSubject>>

    /**
     * Mixes query parameters with a multipart body: the metadata goes in the URL, and each entry
     * of pages becomes its own part. subjectId is nullable, and Retrofit leaves a null query value
     * out of the URL entirely.
     */
    @Multipart
    @POST("worksheets/records")
    suspend fun uploadWorksheet(
        @Query("student_id") studentId: String,
        @Query("subject_id") subjectId: String?,
        @Query("worksheet") worksheet: String,
        @Query("date") date: String,
        @Part pages: List<MultipartBody.Part>
    ): ApiResponse<WorksheetNewUploadRequest>

    /**
     * The record id is an Int path value, unlike the String student ids used elsewhere.
     */
    @GET("worksheets/records/{id}")
    suspend fun getWorksheetRecord(@Path("id") id: Int): ApiResponse<WorksheetNewUploadRequest>

    @GET
    suspend fun download(@Url url: String): ResponseBody
}
