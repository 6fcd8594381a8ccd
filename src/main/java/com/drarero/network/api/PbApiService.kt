/*
 * Declares two statistics upload endpoints that post a raw RequestBody and return a Call that does
 * not run until the caller executes or enqueues it.
 */
package com.drarero.network.api

import com.drarero.network.NetworkInitializer
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

interface PbApiService {

    @POST("api/1i/actionLog/scd")
    fun sendEnterViewData(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/1i/multiCollectBehavioralData")
    fun multiCollectBehavioralData(@Body body: RequestBody): Call<ResponseBody>

    companion object {
        // Each call builds a new Retrofit on statisticsUrl with a bare OkHttpClient, so none of
        // the interceptors from NetworkManagerModule apply. It adds no converter factory, so only
        // RequestBody and ResponseBody can be used.
        fun create(): PbApiService = Retrofit.Builder()
            .baseUrl(NetworkInitializer.statisticsUrl)
            .client(OkHttpClient())
            .build()
            .create(PbApiService::class.java)
    }
}
