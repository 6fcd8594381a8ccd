package com.drarero.base.manager

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 设备标识的管理者，由 Hilt 以单例注入 Application
 */
@Singleton
class DeviceIdManager @Inject constructor()
