/*
 * Lazily builds one shared ApiService for a fixed base URL and adds a set of fixed client query
 * parameters to every call. handleBuilder and retrofitBuilder override hooks from
 * BaseRetrofitClient. The first adds an OkHttp interceptor, and the second adds nothing.
 * getInStance hands out a single process-wide instance.
 */
package com.fenvonix.teacher.network.api

import com.fenvonix.teacher.network.ApiService
import com.fenvonix.teacher.util.AppUtils

import kotlin.LazyThreadSafetyMode

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit

class RetrofitClient : BaseRetrofitClient() {

    // Appends the common client query parameters to every request
    override fun handleBuilder(builder: OkHttpClient.Builder) {
        val headerInterceptor = Interceptor {
            val original = it.request()
            var originalHttpUrl = original.url

            // addQueryParameter appends and does not replace, so a URL that already has one of
            // these keys ends up carrying it twice.
            originalHttpUrl = originalHttpUrl.newBuilder()
                .addQueryParameter("token", "1")
                .addQueryParameter("platform_type", "2")
                .addQueryParameter("app_type", "1")
                .addQueryParameter("device_uid", AppUtils.getDeviceId())
                .addQueryParameter("app_grade", "5.4.9")
                .build()

            val requestBuilder = original.newBuilder()
                .url(originalHttpUrl)
            val request = requestBuilder.build()
            // newBuilder carries over the method, headers and body, so only the URL differs from
            // the original request.
            it.proceed(request)
        }
        builder.addInterceptor(headerInterceptor)
    }

    override fun retrofitBuilder(builder: Retrofit.Builder) {

    }

    /**
     * SYNCHRONIZED ensures getService runs at most once, even when threads race on first access.
     */
    val service: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val baseUrl = "https://app-api.example/"
        getService(ApiService::class.java, baseUrl)
    }

    companion object {
        @Volatile
        private var instance: RetrofitClient? = null

        @JvmStatic
        fun getInStance(): RetrofitClient {
            // @Volatile makes a published instance visible to other threads. The inner null check
            // stops two threads that both saw null from each building a client.
            return instance ?: synchronized(this) {
                instance ?: RetrofitClient().also { instance = it }
            }
        }
    }
}
