/*
 * Sends share requests to QQ and WeChat through their SDKs, using app ids read from Settings.
 * share2QQ hands a ready-made Bundle to the QQ SDK and reports the result through a listener.
 * share2WxWebPage builds a webpage message with a title, a description and a thumbnail from a
 * resource, then passes it to share2Wx. share2Wx creates and registers the WeChat API and sends
 * the request, tagged by buildTransaction.
 */
package com.fenvonix.student.util

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.fenvonix.student.bean.enums.ShareType
import com.fenvonix.student.config.Settings
import com.cyronia.base.ext.bitmapToByteArray
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

object ShareUtils {
    private const val TAG = "ShareUtils"

    /**
     * 分享到QQ
     *
     * @param context
     * @param bundle
     */
    fun share2QQ(context: Context, bundle: Bundle) {
        // A new Tencent instance is created on every call with the QQ app id from Settings.
        val tencent: Tencent = Tencent.createInstance(Settings.getInstance().qqAppId, context)
        // The cast requires context to be an Activity, or it throws ClassCastException before
        // anything is shared.
        tencent.shareToQQ(context as Activity, bundle, object : IUiListener {
            override fun onComplete(p0: Any?) {
                // Only completion shows a message to the user, and error, cancel and warning are
                // just logged.
                Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show()
            }

            override fun onError(p0: UiError?) {
                Log.e(TAG, "onError: " + p0?.errorCode)
            }

            override fun onCancel() {
                Log.e(TAG, "onCancel: ")
            }

            override fun onWarning(p0: Int) {
                Log.e(TAG, "onWarning: $p0")
            }

        })
    }

    fun share2WxWebPage(
        context: Context,
        shareType: ShareType,
        httpUrl: String,
        iconId: Int,
        title: String,
        description: String
    ) {
        val wxWebpageObject = WXWebpageObject()
        wxWebpageObject.webpageUrl = httpUrl

        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(wxWebpageObject)
        msg.title = title
        msg.description = description

        // iconId must name a resource that BitmapFactory can decode into a bitmap, because its
        // bytes become the thumbnail.
        val bmp = BitmapFactory.decodeResource(context.resources, iconId)
        msg.thumbData = bmp.bitmapToByteArray()

        share2Wx(context, shareType, msg, "webpage")
    }

    private fun share2Wx(
        context: Context,
        shareType: ShareType,
        msg: WXMediaMessage,
        type: String?
    ) {
        val iwxapi = WXAPIFactory.createWXAPI(context, Settings.getInstance().wxAppId)
        // The app is registered with the same id each time before a request, so share2Wx needs no
        // earlier setup.
        iwxapi.registerApp(Settings.getInstance().wxAppId)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(type)
        req.message = msg
        // The scene value comes from the ShareType the caller passes in.
        req.scene = shareType.type
        iwxapi.sendReq(req) //将请求发送到微信客户端
    }

    private fun buildTransaction(type: String?): String {
        // For "webpage" the result is "webpage" followed by the current time in milliseconds, and
        // with null it is the time alone.
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }
}
