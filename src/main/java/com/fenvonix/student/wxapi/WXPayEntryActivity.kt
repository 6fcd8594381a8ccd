/*
 * Receives WeChat Pay results that the SDK routes back to the app. onCreate and onNewIntent pass
 * the intent to the shared IWXAPI, which calls onResp. For pay responses, onResp logs the outcome,
 * hands the full response to PayManager, notifies two LiveDataBus keys and closes the activity.
 * Responses of any other type are ignored.
 */
package com.fenvonix.student.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.drarero.base.utils.LiveDataBus
import com.drarero.base.utils.PayManager
import com.drarero.base.utils.WxApiManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    
    private lateinit var api: IWXAPI
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WxApiManager.api
        api.handleIntent(intent, this)
    }
    
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so getIntent() matches the callback currently being handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }
    
    override fun onReq(req: BaseReq) {
        // 微信发送请求到第三方应用时会回调到该方法
    }
    
    override fun onResp(resp: BaseResp) {
        val tag = "WXPayEntryActivity"
        
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Log.e(tag, "支付成功")
            } else {
                Log.e(tag, "支付失败")
                // errStr, transaction and errCode are logged only on failure, to help trace why a
                // payment failed.
                Log.e(tag, "支付失败原因: ${resp.errStr} ${resp.transaction}  ${resp.errCode} ")
            }
            
            // Runs on success and failure alike; the "refresh" and "load" messages below are also
            // sent either way.
            PayManager.deliverWxPayResult(resp)

            // These listeners receive only fixed strings and never the result itself; the response
            // object reaches only PayManager.
            LiveDataBus.with("callNativePaySendMessage").postValue("refresh")
            LiveDataBus.with("weCatPay").postValue("load")
            
            finish()
        }
    }
}
