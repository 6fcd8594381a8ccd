/*
 * Holds the one WeChat API object, which init creates and registers with the app id; reading api
 * or getApi before init throws.
 */
package com.drarero.base.utils

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 全局唯一的微信 SDK 入口，在 Application 中 init 一次
 */
object WxApiManager {

    @get:JvmName("requireApi")
    lateinit var api: IWXAPI
        private set

    fun getApi(): IWXAPI = api

    fun init(context: Context, appId: String) {
        api = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
        api.registerApp(appId)
    }
}
