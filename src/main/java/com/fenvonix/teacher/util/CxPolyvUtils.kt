/*
 * Configures the shared Polyv SDK client: applies the fixed config string, AES key and IV, binds
 * the application, then sets the viewer id for live use and enables HTTP DNS.
 */
package com.fenvonix.teacher.util

import com.fenvonix.teacher.TeacherApplication
import com.easefun.polyvsdk.PolyvSDKClient

object CxPolyvUtils {
    private const val CONFIG_KEY =
        "YOUR_POLYV_CONFIG_STRING"//这个秘钥如何获取请查阅保利威使用文档
    private const val AES_KEY = "YOUR_POLYV_AES_KEY"
    private const val IV_KEY = "YOUR_POLYV_IV_KEY"

    /**
     *
     *  @param:  cxgUserId  用户唯一值
     */
    fun init(cxgUserId: String) {
        PolyvSDKClient.getInstance().apply {
            settingsWithConfigString(
                CONFIG_KEY,
                AES_KEY,
                IV_KEY
            )
            // The !! throws if the application instance is still null, so init must run after it
            // is set.
            initSetting(TeacherApplication.instance!!)
            setViewerId(cxgUserId)//直播相关
            enableHttpDns(true) //是否启用http请求dns解析
        }
    }
}
