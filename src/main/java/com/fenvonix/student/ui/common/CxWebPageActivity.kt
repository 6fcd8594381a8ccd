/*
 * Shows a web page inside the app using AgentWeb. start packs the URL, title, share flag and an
 * open type of 1 into an Intent, and lazy properties read them back with fallbacks. On create, the
 * URL gets query parameters for the app, device, user and role; the AgentWeb view is then built
 * into the container and loads it, and a script bridge is attached. Resume, pause, destroy and key
 * handling pass to AgentWeb only when openType is 1. Destroy also clears cookies and caches.
 */
package com.fenvonix.student.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.student.databinding.ActivityCxWebPageBinding
import com.fenvonix.teacher.js.JsInterface
import com.fenvonix.teacher.util.AppUtils
import com.fenvonix.teacher.util.DataCleanManager
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * 通用WebView加载页面[webUrl]
 */
@AndroidEntryPoint
class CxWebPageActivity : Hilt_CxWebPageActivity<ActivityCxWebPageBinding>() {

    /**
     * start always puts 1 under KTY_OPEN_TYPE and never sets KEY_RICH_TEXT, so richText falls back
     * to an empty string for activities opened that way.
     */
    companion object {
        private const val KTY_OPEN_TYPE = "keyOpenType"
        private const val KEY_RICH_TEXT = "keyRichText"
        private const val KEY_WEB_URL = "webUrl"
        private const val KEY_WEB_TITLE = "webTitle"
        private const val KEY_SHOW_WEB_SHARE = "showWebShare"

        private const val PICKER_ADDRESS_RESULT_CODE = 1002

        @JvmStatic
        fun start(context: Context, webUrl: String, webTitle: String, showWebShare: Boolean) {
            context.startActivity(
                Intent(context, CxWebPageActivity::class.java).apply {
                    putExtra(KTY_OPEN_TYPE, 1)
                    putExtra(KEY_WEB_URL, webUrl)
                    putExtra(KEY_WEB_TITLE, webTitle)
                    putExtra(KEY_SHOW_WEB_SHARE, showWebShare)
                }
            )
        }
    }

    /**
     * The safe casts mean a missing or wrongly typed extra yields the default instead of throwing.
     * LazyThreadSafetyMode.NONE skips locking, so these should be read from one thread.
     */
    private val openType by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KTY_OPEN_TYPE) as? Int ?: 1 }

    private val richText by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_RICH_TEXT) as? String ?: "" }

    private val webUrl by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_WEB_URL) as? String ?: "www.baidu.com" }

    private val webTitle by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_WEB_TITLE) as? String ?: "" }

    private val showWebShare by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_SHOW_WEB_SHARE) as? Boolean ?: false }

    private lateinit var agentWeb: AgentWeb

    private lateinit var currentWebUrl: String

    /**
     * This is read from KVManager on every access rather than cached, and defaults to 1.
     */
    private val roleType get() = KVManager.getInt("roleType", 1)

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        initWebpage()
    }

    /**
     * 初始化webview
     */
    private fun initWebpage() {
        binding.topBar.setTitle(webTitle)

        currentWebUrl = if (webUrl.contains("?")) {
            "${webUrl}&openInApp=1&platform_type=2&device_uid=${AppUtils.getDeviceId()}&user_id=${KVManager.getInt("userId", 0)}&role_type=${roleType}"
        } else {
            "${webUrl}?openInApp=1&platform_type=2&device_uid=${AppUtils.getDeviceId()}&user_id=${KVManager.getInt("userId", 0)}&role_type=${roleType}"
        }

        if (showWebShare) binding.topBar.addRightImageButton(
            R.mipmap.ic_fenx,
            R.id.top_bar_right_share
        ).setOnClickListener { onShareClick() }

        // LayoutParams(-1, -1) means match parent in both directions. This is the first access of
        // the lazy client objects. go loads currentWebUrl, so that URL must be built before this
        // call.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.llContainer,
                LinearLayout.LayoutParams(-1, -1)
            )
            .useDefaultIndicator(ContextCompat.getColor(context, R.color.app_color_main_theme))
            .setWebChromeClient(currentWebChromeClient)
            .setWebViewClient(currentWebViewClient)
            .createAgentWeb()
            .ready()
            .go(currentWebUrl)
        // App and device markers are appended to the existing user agent string. Zoom is enabled,
        // but the on-screen zoom buttons stay hidden.
        agentWeb.agentWebSettings.webSettings.run {
            userAgentString = "${userAgentString}cxg_app_type=1&cxg_device_type=2"
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
        }
        // The page's scripts can reach JsInterface under the name "android".
        agentWeb.jsInterfaceHolder.addJavaObject("android", JsInterface(agentWeb, this))
    }

    override fun onResume() {
        super.onResume()
        // The openType guard matters because agentWeb is a lateinit property; start always passes
        // 1, so this branch runs for activities launched through it.
        if (openType == 1) agentWeb.webLifeCycle.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (openType == 1) agentWeb.webLifeCycle.onPause()
    }

    /**
     * Cookies and the disk cache are cleared, then the web view is destroyed, then the app caches
     * are cleared. All of this happens before super.onDestroy.
     */
    override fun onDestroy() {
        if (openType == 1) {
            AgentWebConfig.removeAllCookies()
            AgentWebConfig.clearDiskCache(context)
            agentWeb.webLifeCycle.onDestroy()
            DataCleanManager.clearAllCache(context)
        }
        super.onDestroy()
    }


    override fun startObserve() {}

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (openType == 1) {
            // handleKeyEvent returns true when AgentWeb consumes the key, for example a back press
            // that steps back through the page history. Otherwise the default handling runs.
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 通用分享处理
     */
    private fun onShareClick() {
        Log.e(TAG, "分享当前页面")
    }

    private val currentWebChromeClient by lazy {
        object : com.just.agentweb.WebChromeClient() {
            /**
             * The top bar takes the title from the WebView rather than from the title argument.
             */
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                view?.let {
                    binding.topBar.setTitle(it.title)
                }
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // The alert is confirmed at once with no dialog, so the script continues.
                // Returning true tells the WebView the alert was handled.
                result?.confirm()
                return true
            }
        }
    }

    /**
     * The empty subclass keeps AgentWeb's default page-loading behaviour.
     */
    private val currentWebViewClient by lazy {
        object : com.just.agentweb.WebViewClient() {

        }
    }
}
