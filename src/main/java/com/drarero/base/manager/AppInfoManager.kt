package com.drarero.base.manager

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 应用类型与版本号，启动时由 Application 设置
 */
@Singleton
class AppInfoManager @Inject constructor() {

    var appType: Int = 0
        private set
    var appVersion: String = ""
        private set

    fun setAppInfo(appType: Int, appVersion: String) {
        this.appType = appType
        this.appVersion = appVersion
    }
}
