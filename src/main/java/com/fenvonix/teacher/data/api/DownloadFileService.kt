/*
 * Declares a Retrofit call that fetches any absolute URL as a raw response body, and a factory
 * that builds it on a default OkHttp client with no converter.
 */
package com.fenvonix.teacher.data.api

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadFileService {

    /**
     * Streaming stops Retrofit from buffering the whole body in memory, so the caller must read
     * the body as a stream.
     */
    @Streaming//必须加的注解
    @GET
    suspend fun downLoadFile(@Url url: String): Response<ResponseBody?>

    companion object {
        fun create(): DownloadFileService {
            val builder = OkHttpClient.Builder()
            val okHttpClient = builder.build()

            return Retrofit.Builder()
                .baseUrl("https://files.example")
                .client(okHttpClient)
                .build()
                .create(DownloadFileService::class.java)
        }
    }
}
