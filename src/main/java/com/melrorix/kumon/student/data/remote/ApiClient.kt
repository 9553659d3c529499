package com.melrorix.kumon.student.data.remote

import com.kumon.mykumon.R
import com.melrorix.kumon.student.KumonStudentApplication
import com.melrorix.kumon.student.utils.preference.PreferenceHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Retrofit client. The base URL is the string resource api_base_url; every request carries
 * the stored access token ("user_db" / "access_token") as a bearer token when there is one.
 */
object ApiClient {

    private val service: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = PreferenceHelper.getPreferences("user_db").getString("access_token", "").orEmpty()
                val request = if (token.isEmpty()) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                chain.proceed(request)
            }
            .build()
        Retrofit.Builder()
            .baseUrl(KumonStudentApplication.getInstance().getString(R.string.api_base_url))
            .client(client)
            .addCallAdapterFactory(DeferredCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun getApiService(): ApiService = service
}
