package com.melrorix.kumon.student.data.remote

import com.melrorix.kumon.shared.model.DeviceTokenRequest
import com.melrorix.kumon.student.model.Country
import com.melrorix.kumon.student.ui.modules.login.LoginRequest
import com.melrorix.kumon.student.ui.modules.login.LoginResponse
import kotlinx.coroutines.Deferred
import com.melrorix.kumon.common.model.AudPostalCodeDetailVO
import com.melrorix.kumon.student.data.model.RegistrationData
import com.melrorix.kumon.student.data.model.RegistrationInfo
import com.melrorix.kumon.student.ui.modules.newStudentRegistration.centre.CentreList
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

    // New-student registration
    @GET("registration/config")
    suspend fun getRegistrationConfig(): ApiResponse<RegistrationInfo>

    @GET("registration/centres")
    suspend fun getRegistrationCentres(): ApiResponse<CentreList>

    @POST("registration/preferences")
    suspend fun getRegistrationPreferences(@Body registration: RegistrationData): ApiResponse<RegistrationInfo>

    @POST("registration/draft")
    suspend fun saveRegistrationDraft(@Body registration: RegistrationData): ApiResponse<RegistrationData>

    @POST("registration/submit")
    suspend fun submitRegistration(@Body registration: RegistrationData): ApiResponse<RegistrationData>

    @GET("registration/postal-code")
    suspend fun searchPostalCode(@Query("country") country: String, @Query("zip") zip: String): ApiResponse<AudPostalCodeDetailVO>

    @GET("registration/summary")
    suspend fun getRegistrationSummary(@Query("studentId") studentId: String): ApiResponse<RegistrationData>

    @POST("registration/cancel")
    suspend fun cancelRegistration(@Body request: Map<String, String>): ApiResponse<Any>

    @POST("registration/delete")
    suspend fun deleteRegistration(@Body request: Map<String, String>): ApiResponse<Any>
}
