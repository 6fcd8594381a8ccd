/*
 * Dagger module that makes TeacherAppRouterService the singleton-scoped instance for any injection
 * site requesting BaseRouterService.
 */
package com.fenvonix.teacher.di

import com.fenvonix.teacher.router.TeacherAppRouterService
import com.drarero.base.router.BaseRouterService

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class TeacherAppRouterModel {
    @Binds
    @Singleton
    abstract fun bindRouteService(impl: TeacherAppRouterService): BaseRouterService
}
