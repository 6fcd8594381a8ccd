/*
 * Loads http and https links inside the same WebView and reports them handled; returns false for
 * null URLs and other schemes, leaving them to the WebView.
 */
package com.fenvonix.student.mvvm.ui.common

import android.webkit.WebView
import com.just.agentweb.WebViewClient

/**
 * 拦截 http/https 链接的跳转
 */
class CurrentWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val intercept = url != null && (url.startsWith("http://") || url.startsWith("https://"))
        if (intercept) view?.loadUrl(url!!)
        return intercept
    }
}
