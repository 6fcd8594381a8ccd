package com.drarero.base.manager

import com.blankj.utilcode.util.DeviceUtils
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 设备标识：用户同意隐私政策之前为空串，之后为本机的唯一标识（跨启动不变）
 */
@Singleton
class DeviceIdManager @Inject constructor(
    private val privacyProvider: DeviceIdPrivacyProvider
) {
    val deviceId: String
        get() = if (privacyProvider.isPrivacyAgreed()) DeviceUtils.getUniqueDeviceId() else ""
}
