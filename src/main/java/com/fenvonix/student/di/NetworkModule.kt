/*
 * Supplies the four API service objects to the Dagger graph. Each provider returns the service's
 * own create() result, and @Singleton makes the component build each one once and hand that same
 * instance to every injection point.
 */
package com.fenvonix.student.di

import com.fenvonix.student.data.api.CxApiService
import com.fenvonix.student.data.api.DownloadFileService
import com.fenvonix.student.data.api.PbApiService
import com.fenvonix.student.data.api.W3ApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {
    @Provides
    @Singleton
    fun w3Service(): W3ApiService {
        return W3ApiService.create()
    }

    @Provides
    @Singleton
    fun cxApiService(): CxApiService {
        return CxApiService.create()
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

}
