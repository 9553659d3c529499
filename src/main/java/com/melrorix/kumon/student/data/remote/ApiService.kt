package com.melrorix.kumon.student.data.remote

import com.melrorix.kumon.common.qrcode.QrCodeGroup
import com.melrorix.kumon.data.model.ApplicationFormResponse
import com.melrorix.kumon.data.model.StudentApplicationFormRequest
import com.melrorix.kumon.shared.model.DeviceTokenRequest
import com.melrorix.kumon.student.model.Center
import com.melrorix.kumon.student.model.Country
import com.melrorix.kumon.student.ui.modules.addAccount.AddAccountRequest
import com.melrorix.kumon.student.ui.modules.addAccount.StudentLookup
import com.melrorix.kumon.student.ui.modules.addAccount.TermsAcceptRequest
import com.melrorix.kumon.student.ui.modules.centerRequest.CenterChangeRequest
import com.melrorix.kumon.student.ui.modules.kumonConnect.ekcApplicationForm.ApplicationFormSubmitRequest
import com.melrorix.kumon.student.ui.modules.kumonConnect.kcListing.KcFormsResponse
import com.melrorix.kumon.student.ui.modules.login.LoginRequest
import com.melrorix.kumon.student.ui.modules.login.LoginResponse
import com.melrorix.kumon.student.ui.modules.newaustraliaregistration.AusRegistrationRequest
import com.melrorix.kumon.student.ui.modules.newaustraliaregistration.AusRegistrationSettings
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

    @GET("centres/lookup")
    suspend fun lookupStudent(@Query("student_id") studentId: String): ApiResponse<StudentLookup>

    @POST("terms/accept")
    suspend fun acceptTerms(@Body request: TermsAcceptRequest): ApiResponse<Any>

    @POST("student-accounts/link")
    suspend fun addAccount(@Body request: AddAccountRequest): ApiResponse<Any>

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
    @GET("kc/forms")
    suspend fun getKcForms(@Query("student_id") studentId: String): ApiResponse<KcFormsResponse>

    @POST("kc/application-form")
    suspend fun getStudentApplicationForm(@Body request: StudentApplicationFormRequest): ApiResponse<ApplicationFormResponse>

    @POST("kc/application-form/submit")
    suspend fun submitApplicationForm(@Body request: ApplicationFormSubmitRequest): ApiResponse<ApplicationFormResponse>
}
