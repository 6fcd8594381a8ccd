/*
 * Bridge object whose @JavascriptInterface methods JavaScript can call. It returns app and user
 * ids as JSON, opens web pages and videos in activities, copies text to the clipboard, shows
 * toasts and hands mini-program requests to JsBridgeHelper. Toasts and clipboard copying go
 * through jsScope.post, built from the activity. Page and video launches start directly from the
 * calling thread.
 */
package com.fenvonix.teacher.js

import android.app.Activity
import android.webkit.JavascriptInterface

import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.ext.toJson
import com.drarero.base.js.JsBridgeHelper
import com.drarero.base.js.JsBridgeScope
import com.drarero.base.utils.ClipboardUtil
import com.fenvonix.teacher.ui.file.VideoShowActivity as VideoViewerActivity
import com.hjq.toast.Toaster
import com.just.agentweb.AgentWeb

/**
 * 提供与Js交互的能力
 *
 * @property context           Activity context.
 * @property agentWeb           AgentWeb
 */
class CxBookReadJsInterface(
    private val context: Activity,
    private val agentWeb: AgentWeb
) {
    private val jsScope = JsBridgeScope(context)

    @JavascriptInterface
    fun callAndroid(msg: String) {
        jsScope.post {
            Toaster.show(msg)
        }
    }

    /**
     * js调用获取app信息
     */
    @JavascriptInterface
    fun getAppInfo(): String {
        // appType is fixed at 1. schoolId and userId are read from KVManager and become 0 when
        // unset, and the map is returned as a JSON string.
        return mutableMapOf(
            "appType" to 1,
            "schoolId" to KVManager.getInt("userSchoolId", 0),
            "userId" to KVManager.getInt("userId", 0)
        ).toJson()
    }

    /**
     * js 调用打开新页
     */
    @JavascriptInterface
    fun openNewPage(webUrl: String, webTitle: String, share:Boolean) {
        // Mind the argument order: the title comes before the URL in the WebPageActivity call.
        WebPageActivity.startActivity(context, webTitle,webUrl, share)
    }

    /**
     * 播放视频
     */
    @JavascriptInterface
    fun openVideo(videoUrl:String) {
        VideoViewerActivity.startAct(context, videoUrl)
    }

    /**
     * js调用 复制
     */
    @JavascriptInterface
    fun setClipboardText(clipboardText: String) {
        jsScope.post {
            ClipboardUtil.copyText(context, clipboardText)
            Toaster.show("复制成功")
        }
    }

    @JavascriptInterface
    fun webCallWxMineApp(appName:String, shinkUrl:String, appType:Int) {
        JsBridgeHelper.webCallWxMineApp(
            jsScope, context, AppSettings.getWxAppId(), appName, shinkUrl, appType
        )
    }
}
