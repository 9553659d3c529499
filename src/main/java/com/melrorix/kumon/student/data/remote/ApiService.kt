package com.melrorix.kumon.student.data.remote

import com.melrorix.kumon.common.data_classes.MyProfileResponse
import com.melrorix.kumon.data.model.ApplicationFormResponse
import com.melrorix.kumon.data.model.StudentApplicationFormRequest
import com.melrorix.kumon.shared.model.DeviceTokenRequest
import com.melrorix.kumon.student.data_classes.NotificationIdsRequest
import com.melrorix.kumon.student.data_classes.NotificationPage
import com.melrorix.kumon.student.model.Country
import com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm.ApplicationFormSubmitRequest
import com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing.KcFormsResponse
import com.melrorix.kumon.student.ui.modules.login.LoginRequest
import com.melrorix.kumon.student.ui.modules.login.LoginResponse
import com.melrorix.kumon.student.ui.modules.profile.contactdetails.ContactDetailsRequest
import com.melrorix.kumon.student.ui.modules.settings.NotificationSettingRequest
import com.melrorix.kumon.student.ui.modules.settings.StudentDeleteRequest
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

    @GET("notifications")
    suspend fun getNotifications(@Query("offset") offset: Int, @Query("limit") limit: Int): ApiResponse<NotificationPage>

    @POST("notifications/read")
    suspend fun markNotificationsRead(@Body request: NotificationIdsRequest): ApiResponse<Int>

    @POST("notifications/delete")
    suspend fun deleteNotifications(@Body request: NotificationIdsRequest): ApiResponse<Int>

    @POST("settings/notification")
    suspend fun updateNotificationSetting(@Body request: NotificationSettingRequest): ApiResponse<Any>

    @POST("student/delete")
    suspend fun deleteStudent(@Body request: StudentDeleteRequest): ApiResponse<Any>

    @GET("profile")
    suspend fun getProfile(@Query("student_id") studentId: String, @Query("device_id") deviceId: String): ApiResponse<MyProfileResponse>

    @POST("profile/contact-details")
    suspend fun updateContactDetails(@Body request: ContactDetailsRequest): ApiResponse<Any>
    @GET("kc/forms")
    suspend fun getKcForms(@Query("student_id") studentId: String): ApiResponse<KcFormsResponse>

    @POST("kc/application-form")
    suspend fun getStudentApplicationForm(@Body request: StudentApplicationFormRequest): ApiResponse<ApplicationFormResponse>

    @POST("kc/application-form/submit")
    suspend fun submitApplicationForm(@Body request: ApplicationFormSubmitRequest): ApiResponse<ApplicationFormResponse>
}
