package com.drarero.base.manager

/**
 * 由应用提供的当前用户与应用参数（网络请求的公共参数等使用）
 */
interface UserInfoProvider {
    fun getAppVersion(): String
    fun getUserId(): Int
    fun getUserLinkId(): Int
    fun getUserSchoolId(): Int
    fun getAppType(): Int
    fun getUserType(): Int
}
