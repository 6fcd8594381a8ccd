/*
 * Receives WeChat login and share results that the WeChat SDK routes back to the app, and passes
 * them on through LiveDataBus or as toasts. onCreate and onNewIntent both hand the intent to the
 * shared IWXAPI from WxApiManager, which calls back onReq or onResp. onResp reacts to the response
 * and then closes the activity. WxApiManager must already be initialized when this activity is
 * created.
 */
package com.fenvonix.student.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.drarero.base.utils.LiveDataBus
import com.drarero.base.utils.WxApiManager
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    
    /**
     * Assigned in onCreate; onNewIntent only arrives on an existing instance, so the handle is
     * already set by then.
     */
    private lateinit var wxapi: IWXAPI
    
    companion object {
        private const val TAG = "WXEntryActivity"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxapi = WxApiManager.api
        intent?.let {
            wxapi.handleIntent(it, this)
        } ?: run {
            Log.e(TAG, "onCreate: intent为null")
            finish()
        }
    }
    
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() pointing at the newest callback rather than at the intent that first
        // started the activity.
        setIntent(intent)
        wxapi.handleIntent(intent, this)
    }
    
    /**
     * Left empty, so requests from WeChat are ignored and only responses are acted on.
     */
    override fun onReq(baseReq: BaseReq) {
        // 微信发送请求到第三方应用时会回调到该方法
    }
    
    override fun onResp(baseResp: BaseResp) {
        Log.e(TAG, "onResp: $baseResp")
        
        // Only auth and share responses are handled; any other type goes straight to the shared
        // finish() at the end.
        when (baseResp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> { // 授权回调
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> { // 授权成功
                        // 获取code
                        val code = (baseResp as? SendAuth.Resp)?.code
                        // The code is null either when the response is not a SendAuth.Resp (the
                        // safe cast fails) or when it carries no code.
                        if (code != null) {
                            Log.e(TAG, "onResp: code received")
                            try {
                                // Observers of "loginWxResultAction" receive the auth code. A
                                // failed post is only logged, and the activity still finishes
                                // below.
                                LiveDataBus.with("loginWxResultAction", String::class.java)
                                    .postValue(code)
                            } catch (e: Exception) {
                                Log.e(TAG, "发送事件失败", e)
                            }
                        } else {
                            Log.e(TAG, "授权成功但code为null")
                            Toaster.show("授权失败，请重试")
                            finish()
                            // Returning skips the shared finish() at the end, so finish() is
                            // called once on this path.
                            return
                        }
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        Toaster.show("您取消了微信登录")
                    }
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                        Toaster.show("您拒绝授权微信登录")
                    }
                    else -> {
                        // Error codes other than cancel and denied are only logged; the user sees
                        // no toast.
                        Log.e(TAG, "授权错误，错误码: ${baseResp.errCode}")
                    }
                }
            }
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> { // 分享回调
                // A cancelled or failed share posts nothing, so listeners on
                // "share2WxActionResult" only ever receive "ok".
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    try {
                        LiveDataBus.with("share2WxActionResult", String::class.java)
                            .postValue("ok")
                    } catch (e: Exception) {
                        Log.e(TAG, "发送分享结果失败", e)
                    }
                }
            }
        }
        
        // Every path except the null-code branch ends here, so the activity never stays open after
        // a response.
        finish()
    }
}
