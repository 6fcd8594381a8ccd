package com.fenvonix.teacher.di

import com.fenvonix.teacher.data.api.CxApiService
import com.fenvonix.teacher.data.api.DownloadFileService
import com.fenvonix.teacher.data.api.PbApiService
import com.fenvonix.teacher.network.SingletonRetrofit
import com.drarero.network.api.App3wApiService
import com.drarero.network.api.App3wJsonObjApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun cxApiService(okHttpClient: OkHttpClient): CxApiService {
        return CxApiService.create(okHttpClient)
    }

    @Provides
    @Singleton
    fun pbApiService(): PbApiService {
        return PbApiService.create()
    }

    @Provides
    @Singleton
    fun downloadService(): DownloadFileService {
        return DownloadFileService.create()
    }

    @Provides
    @Singleton
    fun new3wApiService(okHttpClient: OkHttpClient): App3wApiService {
        return SingletonRetrofit.getNew3wApiRetrofit(okHttpClient)
            .create(App3wApiService::class.java)
    }

    @Provides
    @Singleton
    fun new3wApiJsonObjService(okHttpClient: OkHttpClient): App3wJsonObjApiService {
        return SingletonRetrofit.getNewApp3wJsonObjRetrofit(okHttpClient)
            .create(App3wJsonObjApiService::class.java)
    }

    @Provides
    @Singleton
    fun newCxglApiService(okHttpClient: OkHttpClient): com.drarero.network.api.CxApiService {
        return SingletonRetrofit.getNewCxglRetrofit(okHttpClient)
            .create(com.drarero.network.api.CxApiService::class.java)
    }
}
