package com.fenvonix.teacher.di

import com.fenvonix.teacher.data.api.CxApiService
import com.fenvonix.teacher.data.api.DownloadFileService
import com.fenvonix.teacher.data.api.PbApiService
import com.fenvonix.student.data.api.W3ApiService
import com.fenvonix.student.mvvm.data.api.HelperService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The services of the app's own data layer. The shared services (www, www JSON, cxgl) and the
 * Retrofit they are built on come from com.drarero.network.di.
 */
@Module
class NetworkModule {

    @Provides
    @Singleton
    fun cxApiService(@Named("cxgl") retrofit: Retrofit): CxApiService {
        return retrofit.create(CxApiService::class.java)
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
    fun w3Service(@Named("app3w") retrofit: Retrofit): W3ApiService {
        return retrofit.create(W3ApiService::class.java)
    }

    @Provides
    @Singleton
    fun helperService(@Named("cxgl") retrofit: Retrofit): HelperService {
        return retrofit.create(HelperService::class.java)
    }
}
