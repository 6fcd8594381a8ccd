/*
 * Dagger module that turns the three named Retrofit instances from NetworkManagerModule into
 * singleton service proxies. CxApiService runs on cxgl, while App3wApiService and
 * App3wJsonObjApiService run on the two wwwUrl instances, which differ in their converters.
 */
package com.drarero.network.di

import com.drarero.network.api.App3wApiService
import com.drarero.network.api.App3wJsonObjApiService
import com.drarero.network.api.CxApiService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object CommonApiServiceModule {

    @Provides
    @Singleton
    fun provideCxApiService(@Named("cxgl") retrofit: Retrofit): CxApiService =
        retrofit.create(CxApiService::class.java)

    @Provides
    @Singleton
    fun provideApp3wApiService(@Named("app3w") retrofit: Retrofit): App3wApiService =
        retrofit.create(App3wApiService::class.java)

    /**
     * Bound to app3wJsonObj, so its replies go through plain Gson rather than
     * CxGsonConverterFactory.
     */
    @Provides
    @Singleton
    fun provideApp3wJsonObjApiService(@Named("app3wJsonObj") retrofit: Retrofit): App3wJsonObjApiService =
        retrofit.create(App3wJsonObjApiService::class.java)
}
