/*
 * Dagger module that builds one shared OkHttpClient and three named Retrofit instances on top of
 * it. Every request first passes an interceptor that appends common query parameters and can
 * redirect the host, and then passes the logging interceptor, which therefore sees the final URL.
 * cxgl and app3w decode through CxGsonConverterFactory behind a scalars converter, on baseUrl and
 * on wwwUrl; app3wJsonObj uses plain Gson on wwwUrl.
 */
package com.drarero.network.di

import com.drarero.base.manager.DeviceIdManager
import com.drarero.base.manager.UserInfoProvider
import com.drarero.network.NetworkInitializer
import com.drarero.network.setting.CxGsonConverterFactory
import com.drarero.network.setting.CxgHttpLogInterceptor
import com.hjq.gson.factory.GsonFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
object NetworkManagerModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(
        userInfoProvider: UserInfoProvider,
        deviceIdManager: DeviceIdManager
    ): OkHttpClient {
        // Connect, write and read each time out after 10 seconds, and OkHttp retries a request
        // that fails at the connection level.
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor { chain ->
                val request = chain.request()
                // These parameters are appended to every request, POST forms included. User, app
                // and device values are read per request, so a change of user shows on the next
                // call. Because addQueryParameter appends, a key already present in the URL ends
                // up twice.
                val url = request.url.newBuilder()
                    .addQueryParameter("token", "1")
                    .addQueryParameter("platform_type", "2")
                    .addQueryParameter("app_type", userInfoProvider.getAppType().toString())
                    .addQueryParameter("device_uid", deviceIdManager.deviceId)
                    .addQueryParameter("app_grade", userInfoProvider.getAppVersion())
                    .addQueryParameter("from", "1")
                    .addQueryParameter("user_id", userInfoProvider.getUserId().toString())
                    // the base-URL setting replaces the host of a whole address a caller passes too
                    .apply {
                        // The property is read on every request. When it is unset or not a valid
                        // URL the address stays as built; when it is set, only its scheme, host
                        // and port are taken, so the request keeps its own path and query.
                        System.getProperty(NetworkInitializer.BASE_URL_PROPERTY)?.toHttpUrlOrNull()
                            ?.let { scheme(it.scheme).host(it.host).port(it.port) }
                    }
                    .build()
                // Rebuilds the request with the new URL, keeping its method, headers and body.
                chain.proceed(request.newBuilder().url(url).build())
            }
            .addInterceptor(CxgHttpLogInterceptor())
            .build()
    }

    @Provides
    @Singleton
    fun provideCxGsonConverterFactory(): CxGsonConverterFactory =
        CxGsonConverterFactory.create(GsonFactory.newGsonBuilder().create())

    /**
     * Retrofit asks converter factories in the order they were added, so String and primitive
     * types go to the scalars converter and every other type falls through to
     * CxGsonConverterFactory.
     */
    @Provides
    @Singleton
    @Named("cxgl")
    fun provideCxglRetrofit(okHttpClient: OkHttpClient, converterFactory: CxGsonConverterFactory): Retrofit =
        Retrofit.Builder()
            .baseUrl(NetworkInitializer.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()

    @Provides
    @Singleton
    @Named("app3w")
    fun provideApp3wRetrofit(okHttpClient: OkHttpClient, converterFactory: CxGsonConverterFactory): Retrofit =
        Retrofit.Builder()
            .baseUrl(NetworkInitializer.wwwUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()

    /**
     * Uses a default GsonConverterFactory and no scalars converter, but shares the same
     * OkHttpClient, so its requests still carry the added query parameters.
     */
    @Provides
    @Singleton
    @Named("app3wJsonObj")
    fun provideApp3wJsonObjRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(NetworkInitializer.wwwUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
}
