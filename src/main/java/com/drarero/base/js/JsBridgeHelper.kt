package com.drarero.base.js

import android.content.Context
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 多个 H5 桥共用的原生能力
 */
object JsBridgeHelper {

    /**
     * 打开微信小程序：appName 为小程序原始 id，shinkUrl 为页面路径，appType 为小程序版本（0 正式、1 开发、2 体验）
     */
    fun webCallWxMineApp(
        scope: JsBridgeScope,
        context: Context,
        wxAppId: String,
        appName: String,
        shinkUrl: String,
        appType: Int
    ) {
        scope.post {
            val api = WXAPIFactory.createWXAPI(context, wxAppId)
            if (!api.isWXAppInstalled) {
                Toaster.show("您的设备未安装微信客户端")
                return@post
            }
            val req = WXLaunchMiniProgram.Req().apply {
                userName = appName
                path = shinkUrl
                miniprogramType = appType
            }
            api.sendReq(req)
        }
    }
}
