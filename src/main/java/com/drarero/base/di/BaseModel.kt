package com.drarero.base.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 基础层的 Hilt 模块；基础层的管理类都以 @Inject 构造，无需另行提供
 */
@Module
@InstallIn(SingletonComponent::class)
object BaseModel
