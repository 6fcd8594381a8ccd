/*
 * Shows either a remote web page through AgentWeb or an HTML string in a plain WebView, with the
 * mode picked by an open-type extra that only the two companion launchers set. In page mode it
 * appends query parameters to the URL, sets up its own view and chrome clients, and exposes a
 * JavaScript bridge. It also hands resume, pause, destroy and key events on to AgentWeb. In
 * rich-text mode it adds a bare WebView and loads the string. Every lifecycle override checks
 * openType == 1 first, because agentWeb is lateinit and is only assigned in initWebpage.
 */
package com.fenvonix.student.ui.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCxWebPageBinding
import com.fenvonix.student.js.JsInterface
import com.fenvonix.student.util.AppUtils
import com.fenvonix.student.util.DataCleanManager
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description: 展示网页（h5,富文本）的Activity
 */
@AndroidEntryPoint
class CxWebPageActivity : Hilt_CxWebPageActivity<ActivityCxWebPageBinding>() {
    /**
     * Extras are read lazily on first access; a missing or non-Int open-type extra yields 1, so
     * the activity then behaves as a web page.
     */
    private val openType: Int by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KTY_OPEN_TYPE) as? Int ?: 1 }
    private val richText: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_RICH_TEXT) as? String ?: "" }
    private val webUrl: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_WEB_URL) as? String
            ?: "www.baidu.com"
    }
    private val webTitle: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_WEB_TITLE) as? String ?: "" }
    private val showWebShare: Boolean by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_SHOW_WEB_SHARE) as? Boolean ?: false }
    /**
     * Holds the activity so it can update the top bar title as pages load.
     */
    private val currentWebChromeClient: CurrentWebChromeClient by lazy { CurrentWebChromeClient(this) }
    private val currentWebViewClient: CurrentWebViewClient by lazy { CurrentWebViewClient() }

    private lateinit var agentWeb: AgentWeb
    /**
     * Assigned only in initWebpage; reading it in rich-text mode would throw.
     */
    private lateinit var currentWebUrl: String

    companion object {
        private const val KTY_OPEN_TYPE = "keyOpenType"
        private const val KEY_RICH_TEXT = "keyRichText"
        private const val KEY_WEB_URL = "webUrl"
        private const val KEY_WEB_TITLE = "webTitle"
        private const val KEY_SHOW_WEB_SHARE = "showWebShare"

        @JvmStatic
        fun start(context: Context, webUrl: String, webTitle: String, showWebShare: Boolean) {
            Intent(context, CxWebPageActivity::class.java).run {
                putExtra(KTY_OPEN_TYPE, 1)
                putExtra(KEY_WEB_URL, webUrl)
                putExtra(KEY_WEB_TITLE, webTitle)
                putExtra(KEY_SHOW_WEB_SHARE, showWebShare)
                context.startActivity(this)
            }
        }

        @JvmStatic
        fun readRichText(context: Context, richText: String) {
            Intent(context, CxWebPageActivity::class.java).run {
                putExtra(KTY_OPEN_TYPE, 2)
                putExtra(KEY_RICH_TEXT, richText)
                context.startActivity(this)
            }
        }

        private const val PICKER_ADDRESS_RESULT_CODE: Int = 1002
    }

    override fun startObserve() {
    }

    /**
     * An openType other than 1 or 2 matches neither branch and leaves the container empty.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        when (openType) {
            1 -> {
                initWebpage()
            }
            2 -> {
                initRichText()
            }
        }
    }

    private fun initWebpage() {
        binding.topBar.setTitle(webTitle)
        // Example: "host/a?x=1" becomes "host/a?x=1&openInApp=1&…", while "host/a" becomes
        // "host/a?openInApp=1&…".
        currentWebUrl = if (webUrl.contains("?")) {
            webUrl + "&openInApp=1&platform_type=2&device_uid=${AppUtils.getDeviceId()}&user_id=${userId}&role_type=${roleType}"
        } else {
            webUrl + "?openInApp=1&platform_type=2&device_uid=${AppUtils.getDeviceId()}&user_id=${userId}&role_type=${roleType}"
        }
        if (showWebShare) {
            binding.topBar.addRightImageButton(R.mipmap.ic_fenx, R.id.top_bar_right_share)
                .setOnClickListener {
                    onShareClick()
                }
        }
        // Puts AgentWeb's WebView into llContainer filling it, with a progress indicator in the
        // theme colour, and starts loading currentWebUrl at go().
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.llContainer,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(ContextCompat.getColor(context, R.color.app_color_main_theme))
            .setWebChromeClient(currentWebChromeClient)
            .setWebViewClient(currentWebViewClient)
            .createAgentWeb()
            .ready()
            .go(currentWebUrl)

        // These settings are applied after go() has already started the load.
        agentWeb.agentWebSettings.webSettings.let {
            it.useWideViewPort = true // 将图片调整到适合webView的大小
            it.loadWithOverviewMode = true// 缩放至屏幕的大小
            it.javaScriptEnabled = true
            it.builtInZoomControls = true //支持缩放
            it.displayZoomControls = false
            it.supportZoom = true
        }
        // Scripts in the page reach JsInterface as window.android; it is given both the AgentWeb
        // and this activity.
        agentWeb.jsInterfaceHolder.addJavaObject("android", JsInterface(agentWeb, this@CxWebPageActivity))
    }

    private fun initRichText() {
        // Not managed by AgentWeb, so none of the lifecycle or key forwarding below applies to it.
        val webView = WebView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) // 布局参数
        }
        binding.llContainer.addView(webView)
        // Null base and history URLs; the string is treated as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, richText, "text/html", "UTF-8", null)
    }

    override fun onResume() {
        super.onResume()
        // The guard matters because in rich-text mode agentWeb was never assigned and touching it
        // would throw UninitializedPropertyAccessException.
        if (openType == 1) agentWeb.webLifeCycle.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (openType == 1) agentWeb.webLifeCycle.onPause()
    }

    /**
     * Clears cookies and AgentWeb's disk cache, destroys the WebView, then clears the app cache,
     * all before super.onDestroy.
     */
    override fun onDestroy() {
        if (openType == 1) {
            AgentWebConfig.removeAllCookies()
            // 清除网页缓存
            AgentWebConfig.clearDiskCache(context)
            agentWeb.webLifeCycle.onDestroy()
            DataCleanManager.clearAllCache(context)
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (openType == 1) {
            // When AgentWeb consumes the key (for example, back while the page has history), the
            // event stops here; otherwise the default handling runs and back finishes the
            // activity.
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onShareClick() {
        Log.e(TAG, "分享当前页面")
    }

    private class CurrentWebViewClient : WebViewClient() {
        // Lets the WebView load every navigation itself
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return false
        }
    }

    private class CurrentWebChromeClient(private val activity: CxWebPageActivity) : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Takes the title from the WebView itself rather than from the title argument.
            view?.let { activity.binding.topBar.setTitle(it.title) }
        }

        // Swallows JS alerts without showing them
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            // Confirming the result lets the page's alert() call return instead of leaving the
            // script waiting for a dialog.
            result?.confirm()
            return true
        }
    }

}
