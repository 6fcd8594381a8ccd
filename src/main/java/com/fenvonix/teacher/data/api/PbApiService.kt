/*
 * Defines a Retrofit call that fetches logistics info for a given no value, and a factory that
 * builds it with a Gson converter.
 */
package com.fenvonix.teacher.data.api

import com.fenvonix.teacher.data.bean.LogisticsInfoBean
import com.drarero.network.setting.CxGsonConverterFactory
import com.drarero.network.setting.GsonIntAdapter
import com.hjq.gson.factory.GsonFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface PbApiService {

    @GET
    suspend fun getLogisticsInfo(@Url url: String, @Query("no") no: String): LogisticsInfoBean

    companion object {

        fun create(): PbApiService {
            val builder = OkHttpClient.Builder()
            val okHttpClient = builder.build()

            val retrofit = Retrofit.Builder()
                .baseUrl("https://logistics.example/")
                .client(okHttpClient)
                .addConverterFactory(
                    CxGsonConverterFactory.create(
                        GsonFactory.newGsonBuilder()
                            .registerTypeAdapter(Int::class.java, GsonIntAdapter())
                            .create()
                    )
                )
                .build()

            return retrofit.create(PbApiService::class.java)
        }
    }
}
