/*
 * Holds one process-wide client whose OkHttp stack appends fixed client parameters and the device
 * id to every request URL. The API service is created lazily on first use.
 */
package com.fenvonix.student.network.api

import com.fenvonix.student.network.ApiService
import com.fenvonix.student.util.AppUtils
import kotlin.LazyThreadSafetyMode
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitClient : BaseRetrofitClient() {
    companion object {
        @Volatile
        private var instance: RetrofitClient? = null

        @JvmStatic
        fun getInStance(): RetrofitClient {
            // Double-checked locking: the @Volatile field lets the unlocked first check see a
            // fully built instance, and the second check inside the lock stops two racing threads
            // from both constructing one.
            return if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = RetrofitClient()
                    }
                    instance!!
                }
            } else {
                instance!!
            }
        }
    }
    override fun retrofitBuilder(builder: Retrofit.Builder) {
    }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(Interceptor {
            val request = it.request()
            // addQueryParameter appends rather than replaces, so a URL that already carries one of
            // these names ends up with it twice.
            val url = request.url.newBuilder()
                .addQueryParameter("token", "1")
                .addQueryParameter("platform_type", "2")
                .addQueryParameter("app_type", "1")
                .addQueryParameter("device_uid", AppUtils.getDeviceId())
                .addQueryParameter("app_grade", "5.3.9")
                .build()
            it.proceed(
                request.newBuilder()
                    .url(url)
                    .build()
            )
        })
    }

    val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getService(
            ApiService::class.java,
            "https://api.textbook-service.example/"
        )
    }
}
