/*
 * Exposes methods that a web page's JavaScript can call through the WebView bridge: showing
 * toasts, returning the stored school and user IDs as JSON, opening web or video activities, and
 * copying text to the clipboard. Bridge calls arrive off the main thread, so toast and clipboard
 * work is moved onto the UI thread first.
 */
package com.cyronia.student.config

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.file.VideoShowActivity
import com.google.gson.GsonBuilder
import com.hjq.toast.ToastUtils
import com.just.agentweb.AgentWeb
import com.cyronia.base.utils.ClipboardUtil

internal class CxBookReadJsInterface(private val context: Activity, private val agentWeb: AgentWeb) {

    /**
     * Bound to the main looper so callAndroid can show its toast from the bridge thread.
     */
    private val deliver = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun callAndroid(msg: String) {
        deliver.post { ToastUtils.show(msg) }
    }

    /**
     * 获取app信息
     */
    @JavascriptInterface
    fun getAppInfo(): String {
        val objectMap = mutableMapOf<String, Any>()
        objectMap["appType"] = 1
        // Missing keys fall back to 0, so an unset user gives
        // {"appType":1,"schoolId":0,"userId":0}.
        objectMap["schoolId"] = KVManager.getInt("userSchoolId", 0)
        objectMap["userId"] = KVManager.getInt("userId", 0)
        val gson = GsonBuilder().create()
        return gson.toJson(objectMap)
    }

    /**
     * 打开新页面
     */
    @JavascriptInterface
    fun openNewPage(webUrl: String, webTitle: String, share: Boolean) {
        // The title is passed before the URL here, the reverse of this method's own parameter
        // order.
        WebPageActivity.startActivity(context, webTitle, webUrl, share)
    }

    /**
     * 播放视频
     */
    @JavascriptInterface
    fun openVideo(videoUrl: String) {
        VideoShowActivity.startAct(context, videoUrl)
    }

    @JavascriptInterface
    fun setClipboardText(clipboardText: String) {
        //创建线程
        Thread {
            // 新建 Runnable
            val runnable = Runnable {
                // Runs inside runOnUiThread, so the clipboard and toast calls happen on the UI
                // thread.
                ClipboardUtil.copyText(context, clipboardText)
                Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show()
            }
            // 指定任务在UI线程执行
            context.runOnUiThread(runnable)
        }.start()
    }

}
