package com.drarero.base.manager

/**
 * 用户是否已同意隐私政策；同意之前不得读取设备标识
 */
interface DeviceIdPrivacyProvider {
    fun isPrivacyAgreed(): Boolean
}
