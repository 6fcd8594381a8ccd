/*
 * Supplies the teacher app's fixed version, app type and user type, and reads the user, platform
 * teacher and school ids from the default store.
 */
package com.fenvonix.teacher.config

import com.drarero.base.manager.UserInfoProvider
import javax.inject.Inject

class TeacherAppParamsProvider @Inject constructor() : UserInfoProvider {

    /**
     * 获取App版本
     */
    override fun getAppVersion(): String {
        return "5.6.0"
    }

    /**
     * 获取用户ID
     */
    override fun getUserId(): Int {
        // Gives 0 when login_state is false or never stored; a logged-in user with no userId
        // stored also gives 0.
        return if (KVManager.getBoolean("login_state")) KVManager.getInt("userId") else 0
    }

    /**
     * 获取数字平台教师ID
     */
    override fun getUserLinkId(): Int {
        return if (KVManager.getBoolean("login_state")) KVManager.getInt("digitalBookPlatformCommonId") else 0
    }


    /**
     * 获取校园ID
     */
    override fun getUserSchoolId(): Int {
        return if (KVManager.getBoolean("login_state")) KVManager.getInt("userSchoolId") else 0
    }

    /**
     * 获取APP标识
     */
    override fun getAppType(): Int {
        return 1
    }

    /**
     * 获取用户类型
     */
    override fun getUserType(): Int {
        return 1
    }
}
