// Stand-in for AgentWeb (com.just.agentweb): a thin layer over android.webkit.WebView. It puts the WebView (with a
// progress bar when asked) into the given parent, loads the URL, calls the page's JavaScript functions, adds Java
// objects for the page's scripts and passes the screen's lifecycle and Back key to the WebView.
package com.just.agentweb

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import org.json.JSONObject

class AgentWeb private constructor(private val webView: WebView) {

    class AgentBuilder internal constructor(private val context: Context) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var indicatorColor: Int? = null
        private var indicatorHeightDp = 2
        private var webChromeClient: WebChromeClient? = null
        private var webViewClient: WebViewClient? = null
        private var webView: WebView? = null

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        /** A progress bar of [color], [heightDp] high, along the top of the page while it loads. */
        @JvmOverloads
        fun useDefaultIndicator(color: Int, heightDp: Int = 2) = apply {
            indicatorColor = color
            indicatorHeightDp = heightDp
        }

        fun setWebChromeClient(client: WebChromeClient) = apply { webChromeClient = client }

        fun setWebViewClient(client: WebViewClient) = apply { webViewClient = client }

        fun setWebView(webView: WebView) = apply { this.webView = webView }

        fun createAgentWeb(): AgentWeb {
            val view = webView ?: WebView(context)
            view.settings.javaScriptEnabled = true
            view.settings.domStorageEnabled = true
            val chromeClient = webChromeClient ?: WebChromeClient()
            view.webChromeClient = chromeClient
            view.webViewClient = webViewClient ?: WebViewClient()
            val frame = FrameLayout(context)
            frame.addView(view, FrameLayout.LayoutParams(-1, -1))
            indicatorColor?.let { color ->
                val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                bar.progressTintList = ColorStateList.valueOf(color)
                bar.visibility = View.GONE
                val height = (indicatorHeightDp * context.resources.displayMetrics.density).toInt()
                frame.addView(bar, FrameLayout.LayoutParams(-1, height))
                chromeClient.indicator = bar
            }
            parent?.addView(frame, layoutParams ?: ViewGroup.LayoutParams(-1, -1))
            return AgentWeb(view)
        }
    }

    inner class WebCreator {
        val webView: WebView get() = this@AgentWeb.webView
    }

    inner class UrlLoader {
        fun loadUrl(url: String) = webView.loadUrl(url)
    }

    inner class AgentWebSettings {
        val webSettings: WebSettings get() = webView.settings
    }

    inner class JsInterfaceHolder {
        /** Makes [any] reachable from the page's scripts as window.[name]. */
        fun addJavaObject(name: String, any: Any): JsInterfaceHolder = apply { webView.addJavascriptInterface(any, name) }
    }

    /** Calls the page's JavaScript function [method] with string arguments; [callback] gets its result as JSON. */
    inner class JsAccessEntrace {
        fun quickCallJs(method: String, vararg params: String) = quickCallJs(method, null, *params)

        fun quickCallJs(method: String, callback: ValueCallback<String>) = quickCallJs(method, callback, *emptyArray<String>())

        fun quickCallJs(method: String, callback: ValueCallback<String>?, vararg params: String) {
            val script = method + params.joinToString(",", "(", ")") { JSONObject.quote(it) }
            val call = Runnable { webView.evaluateJavascript(script, callback) }
            if (Looper.myLooper() == Looper.getMainLooper()) call.run() else Handler(Looper.getMainLooper()).post(call)
        }
    }

    inner class WebLifeCycle {
        fun onResume() = webView.onResume()

        fun onPause() = webView.onPause()

        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    val webCreator = WebCreator()
    val urlLoader = UrlLoader()
    val agentWebSettings = AgentWebSettings()
    val jsInterfaceHolder = JsInterfaceHolder()
    val jsAccessEntrace = JsAccessEntrace()
    val webLifeCycle = WebLifeCycle()

    fun ready(): AgentWeb = this

    fun go(url: String?): AgentWeb = apply { if (!url.isNullOrEmpty()) webView.loadUrl(url) }

    /** Back goes back in the page history while there is one. */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || !webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentBuilder(activity)

        @JvmStatic
        fun with(fragment: Fragment) = AgentBuilder(fragment.requireActivity())
    }
}
