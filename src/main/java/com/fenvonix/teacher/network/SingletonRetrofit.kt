/*
 * Builds one OkHttpClient and three Retrofit instances as singletons, all sharing that client.
 * Each request first has fixed query parameters and the device id appended, then passes to the log
 * interceptor. Two Retrofits target the www host with different converters, and the third targets
 * the api2 host.
 */
package com.fenvonix.teacher.network

import android.content.Context
import com.fenvonix.teacher.util.AppUtils
import com.drarero.network.setting.CxGsonConverterFactory
import com.drarero.network.setting.CxgHttpLogInterceptor
import com.hjq.gson.factory.GsonFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
object SingletonRetrofit {
    @Singleton
    @Provides
    fun getCxGsonConverterFactory(): CxGsonConverterFactory {
        return CxGsonConverterFactory.create(GsonFactory.newGsonBuilder().create())
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient {
        // Connect, write and read each time out after 10 seconds, and a failed connection is
        // retried.
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor { chain ->
                val request = chain.request()
                // addQueryParameter appends, so a request that already carries a parameter such as
                // token ends up with two values for it.
                val url = request.url.newBuilder()
                    .addQueryParameter("token", "1")
                    .addQueryParameter("platform_type", "2")
                    .addQueryParameter("app_type", "1")
                    .addQueryParameter("device_uid", AppUtils.getDeviceId()) // 设备唯一ID
                    .addQueryParameter("app_grade", "5.5.3") // App版本号码(Android/IOS/Windows)
                    .addQueryParameter("from", "1")
                    .build()
                // Only the URL is swapped; the method, headers and body stay as in the original
                // request.
                chain.proceed(request.newBuilder().url(url).build())
            }.addInterceptor(CxgHttpLogInterceptor()).build()
    }

    @Singleton
    @Provides
    fun getNew3wApiRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Retrofit tries converter factories in the order added, so String and primitive bodies
        // are handled by the scalars factory and every other type falls through to the Gson
        // factory.
        return Retrofit.Builder()
            .baseUrl("https://www.app-vendor.example/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(getCxGsonConverterFactory()) // json设置
            .client(okHttpClient).build()
    }

    @Singleton
    @Provides
    fun getNewApp3wJsonObjRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Only plain Gson is registered here, so bodies are parsed by a default Gson.
        return Retrofit.Builder()
            .baseUrl("https://www.app-vendor.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient).build()
    }

    @Singleton
    @Provides
    fun getNewCxglRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://api2.app-vendor.example/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(getCxGsonConverterFactory()) // json设置
            .client(okHttpClient).build()
    }
}
