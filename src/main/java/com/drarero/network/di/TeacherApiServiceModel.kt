/*
 * Builds the six Cxgl service interfaces from one Retrofit instance that Dagger binds under the
 * name "cxgl", so they share its base URL, HTTP client and converters. Each provider is
 * @Singleton, so Retrofit.create runs once per component and every repository that injects a given
 * service receives the same proxy.
 */
package com.drarero.network.di

import com.drarero.network.api.CxglBooklistApiService
import com.drarero.network.api.CxglCourseResV1ApiService
import com.drarero.network.api.CxglPointsShopApiService
import com.drarero.network.api.CxglResCommentApiService
import com.drarero.network.api.CxglStylebookApiService
import com.drarero.network.api.CxglTeacherCourseCenterApiService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * As a Kotlin object the module holds no instance state, and Dagger calls its providers directly.
 */
@Module
object TeacherApiServiceModel {

    @Provides
    @Singleton
    fun provideBooklistApiService(@Named("cxgl") retrofit: Retrofit): CxglBooklistApiService =
        retrofit.create(CxglBooklistApiService::class.java)

    @Provides
    @Singleton
    fun provideCourseResV1ApiService(@Named("cxgl") retrofit: Retrofit): CxglCourseResV1ApiService =
        retrofit.create(CxglCourseResV1ApiService::class.java)

    @Provides
    @Singleton
    fun providePointsShopApiService(@Named("cxgl") retrofit: Retrofit): CxglPointsShopApiService =
        retrofit.create(CxglPointsShopApiService::class.java)

    @Provides
    @Singleton
    fun provideResCommentApiService(@Named("cxgl") retrofit: Retrofit): CxglResCommentApiService =
        retrofit.create(CxglResCommentApiService::class.java)

    @Provides
    @Singleton
    fun provideStylebookApiService(@Named("cxgl") retrofit: Retrofit): CxglStylebookApiService =
        retrofit.create(CxglStylebookApiService::class.java)

    @Provides
    @Singleton
    fun provideTeacherCourseCenterApiService(@Named("cxgl") retrofit: Retrofit): CxglTeacherCourseCenterApiService =
        retrofit.create(CxglTeacherCourseCenterApiService::class.java)
}
