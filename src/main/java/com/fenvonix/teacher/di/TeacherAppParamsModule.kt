/*
 * Dagger module that binds teacher-side implementations to the base library's provider interfaces.
 * Any injection site that asks for UserInfoProvider, DeviceIdPrivacyProvider or
 * StatisticsSessionProvider receives the matching teacher class.
 */
package com.fenvonix.teacher.di

import com.fenvonix.teacher.config.TeacherAppParamsProvider
import com.fenvonix.teacher.config.TeacherDeviceIdPrivacyProvider
import com.fenvonix.teacher.config.TeacherStatisticsSessionProvider
import com.drarero.base.manager.DeviceIdPrivacyProvider
import com.drarero.base.manager.StatisticsSessionProvider
import com.drarero.base.manager.UserInfoProvider

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class TeacherAppParamsModule {

    @Binds
    @Singleton
    abstract fun bindUserInfoProvider(impl: TeacherAppParamsProvider ): UserInfoProvider

    @Binds
    @Singleton
    abstract fun bindDeviceIdPrivacyProvider(impl: TeacherDeviceIdPrivacyProvider): DeviceIdPrivacyProvider

    @Binds
    @Singleton
    abstract fun bindStatisticsSessionProvider(impl: TeacherStatisticsSessionProvider): StatisticsSessionProvider
}
