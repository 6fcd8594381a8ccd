/*
 * Sends share requests to QQ and WeChat. The QQ path hands a prepared bundle to a new Tencent
 * instance, toasts only on success and logs errors, cancels and warnings. The WeChat path builds a
 * web-page message with a title, a description and a thumbnail decoded from a drawable. share2Wx
 * then checks that WeChat is installed, tags the request with a time-based transaction id and
 * sends it to the scene given by the ShareType.
 */
package com.fenvonix.teacher.util

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import androidx.annotation.DrawableRes
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.enmus.ShareType
import com.drarero.base.ext.bitmapToByteArray
import com.drarero.base.utils.WxApiManager
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

object ShareUtils {

    private const val TAG = "ShareUtils"

    /**
     * 分享到QQ
     */
    fun share2QQ(context: Context, bundle: Bundle) {
        val tencent = Tencent.createInstance(AppSettings.qqAppId, context)
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException.
        tencent.shareToQQ(context as Activity, bundle, object : IUiListener {
            override fun onComplete(o: Any?) {
                Toaster.show("分享成功")
            }

            override fun onError(uiError: UiError?) {
                Log.e(TAG, "onError: ${uiError?.errorCode}")
            }

            override fun onCancel() {
                Log.e(TAG, "onCancel: ")
            }

            override fun onWarning(i: Int) {
                Log.e(TAG, "onWarning: $i")
            }
        })
    }

    /**
     * 分享网页到微信
     */
    fun share2WxWebPage(
        context: Context,
        shareType: ShareType,
        httpUrl: String,
        @DrawableRes iconId: Int,
        title: String,
        description: String
    ) {
        // 创建多媒体对象,并且封装url
        val webPage = WXWebpageObject()
        // 设置要分享的网址
        webPage.webpageUrl = httpUrl
        val msg = WXMediaMessage(webPage)
        msg.title = title
        msg.description = description


        /** 设置缩略图 */
        val thumb = BitmapFactory.decodeResource(context.resources, iconId)
        msg.thumbData = thumb.bitmapToByteArray()

        share2Wx(context, shareType, msg, "webpage")
    }


    /**
     * 分享到微信
     */
    private fun share2Wx(
        context: Context,
        shareType: ShareType,
        msg: WXMediaMessage,
        type: String?
    ) {
        val iwxApi = WxApiManager.getApi()
        // If WeChat is missing, a tip dialog is shown and no request is sent.
        if (!iwxApi.isWXAppInstalled) {
            TipKnowDialog(context)
                .setTipContent("你还没有安装微信客户端,请先安装微信客户端")
                .show()
            return
        }
        val request = SendMessageToWX.Req()
        request.transaction = buildTransaction(type)
        request.message = msg
        // The target scene comes straight from the ShareType's type value.
        request.scene = shareType.type
        iwxApi.sendReq(request)
    }

    private fun buildTransaction(type: String?): String {
        // Example: type "webpage" at time 1234 ms gives "webpage1234"; a null type gives just
        // "1234".
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }
}
