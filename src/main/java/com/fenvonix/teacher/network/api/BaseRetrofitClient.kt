/*
 * Subclasses supply the OkHttp and Retrofit settings. Every service taken from one instance shares
 * one client, while each getService call builds a fresh Retrofit.
 */
package com.fenvonix.teacher.network.api

import com.drarero.network.NetworkInitializer
import com.drarero.network.setting.CxGsonConverterFactory
import com.drarero.network.setting.GsonIntAdapter
import com.hjq.gson.factory.GsonFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds a service on an OkHttp client and Retrofit that the subclass shapes (interceptors, extra
 * factories); the system property network.baseUrl, when set, replaces the given address.
 */
abstract class BaseRetrofitClient {

    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)

    protected abstract fun retrofitBuilder(builder: Retrofit.Builder)

    /**
     * Lazy, so handleBuilder runs on the first getService call rather than during construction,
     * when a subclass's fields would not yet be set.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().also { handleBuilder(it) }.build()
    }

    /**
     * Retrofit tries converters in the order they were added. Scalars takes String and primitive
     * bodies, Gson reads the rest with ints going through GsonIntAdapter, and factories added in
     * retrofitBuilder come after both.
     */
    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S =
        Retrofit.Builder()
            .baseUrl(System.getProperty(NetworkInitializer.BASE_URL_PROPERTY) ?: baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                CxGsonConverterFactory.create(
                    GsonFactory.getSingletonGson().newBuilder()
                        .registerTypeAdapter(Int::class.javaPrimitiveType, GsonIntAdapter()).create()
                )
            )
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .also { retrofitBuilder(it) }
            .build()
            .create(serviceClass)
}
