/*
 * Sets the activity's top bar title to each page title the WebView reports, and confirms every
 * JavaScript alert at once without showing a dialog.
 */
package com.fenvonix.student.mvvm.ui.common

import com.fenvonix.student.ui.common.CxWebPageActivity
import android.webkit.JsResult
import android.webkit.WebView
import com.just.agentweb.WebChromeClient

/**
 * 收到页面标题时更新顶部栏标题，并屏蔽js弹窗
 */
class CurrentWebChromeClient internal constructor(private val activity: CxWebPageActivity) :
    WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // The title is read from the WebView, not from the title argument.
        view?.let{ v ->
            activity.binding.topBar.setTitle(v.title)
        }
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        result?.confirm()
        // Returning true marks the alert as handled by this client.
        return true
    }
}
