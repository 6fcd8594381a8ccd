/*
 * Starts Alipay and WeChat Pay and turns their answers into results. Alipay is one suspending call
 * on the IO dispatcher. WeChat is split into three steps: launchWxPay stores a pending deferred,
 * the WeChat callback screen completes it through deliverWxPayResult, and awaitWxPayResult
 * suspends on it. launchWxPay must run first; otherwise awaiting returns null at once.
 */
package com.drarero.base.utils

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.drarero.model.WxPayLaunchResult
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 支付宝与微信支付的调起与结果
 */
object PayManager {

    /** 支付宝返回：resultStatus 9000 成功，其余见 getAliPayResultTip */
    data class AliPayResult(val resultStatus: String?, val result: String?, val memo: String?)

    /**
     * Holds the one WeChat payment in progress. A new launch replaces it, and it is cleared when
     * sending fails or after its result has been awaited.
     */
    private var pendingWxPay: CompletableDeferred<BaseResp>? = null

    /**
     * 调起支付宝并等它返回（在 IO 线程里等待）
     */
    suspend fun payWithAlipay(activity: Activity, orderInfo: String): AliPayResult =
        withContext(Dispatchers.IO) {
            // payV2 blocks until Alipay returns, which is why this runs on the IO dispatcher.
            val map = PayTask(activity).payV2(orderInfo, true)
            AliPayResult(map["resultStatus"], map["result"], map["memo"])
        }

    fun getAliPayResultTip(result: AliPayResult): String = when (result.resultStatus) {
        "9000" -> "支付成功"
        "8000" -> "正在处理中,以实际支付结果为准"
        "4000" -> "订单支付失败"
        "5000" -> "重复请求"
        "6001" -> "您已取消支付"
        "6002" -> "网络链接失败"
        else -> "支付失败"
    }

    /**
     * 按服务端下发的参数调起微信支付
     */
    fun launchWxPay(api: IWXAPI, payInfo: PayInfoBean): WxPayLaunchResult {
        if (!api.isWXAppInstalled) return WxPayLaunchResult.NotInstalled
        val req = PayReq().apply {
            appId = payInfo.appid
            partnerId = payInfo.mchId
            prepayId = payInfo.prepayId
            packageValue = "Sign=WXPay"
            nonceStr = payInfo.nonceStr
            timeStamp = payInfo.timestamp.toString()
            sign = payInfo.sign
        }
        pendingWxPay = CompletableDeferred()
        if (!api.sendReq(req)) {
            pendingWxPay = null
            return WxPayLaunchResult.SendFailed
        }
        return WxPayLaunchResult.Launched
    }

    /**
     * 等待本次微信支付的结果；没有进行中的支付时立即返回 null
     */
    suspend fun awaitWxPayResult(): BaseResp? {
        val pending = pendingWxPay ?: return null
        // Clears the field only if no newer launch replaced it during the wait, so a later
        // payment's deferred is kept.
        return pending.await().also { if (pendingWxPay === pending) pendingWxPay = null }
    }

    /**
     * 微信支付回调页收到结果后调用
     */
    fun deliverWxPayResult(resp: BaseResp) {
        // With no payment pending, the result is dropped. Completing a deferred that is already
        // complete has no effect.
        pendingWxPay?.complete(resp)
    }
}
