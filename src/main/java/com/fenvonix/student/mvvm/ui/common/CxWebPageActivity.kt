/*
 * Generic web page screen. start packs the URL, title and share flag into intent extras, and lazy
 * properties read them back with fallbacks. mOnCreate appends app query parameters, builds
 * AgentWeb with the two custom clients, loads the page, enables JavaScript and zoom, and exposes
 * JsInterface to scripts. The resume, pause, destroy and key callbacks all use agentWeb, so it
 * must be built in mOnCreate first. An address returned by another screen is passed back to the
 * page as JSON.
 */
package com.fenvonix.student.mvvm.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.AddressBean
import com.fenvonix.student.databinding.ActivityCxWebPageBinding
import com.fenvonix.student.js.JsInterface
import com.fenvonix.student.util.AppUtils
import com.fenvonix.student.util.DataCleanManager
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * 文件说明:通用web页面
 */
@AndroidEntryPoint
class CxWebPageActivity : Hilt_CxWebPageActivity<ActivityCxWebPageBinding>() {

    companion object {
        private const val KEY_WEB_URL = "webUrl" // 网络url
        private const val KEY_WEB_TITLE = "webTitle" // 页面标题
        private const val KEY_SHOW_WEB_SHARE = "showWebShare" // 是否启用分享功能
        /**
         * onActivityResult compares this against resultCode; requestCode is never checked.
         */
        private const val PICKER_ADDRESS_RESULT_CODE = 1002 // 选择地址返回码

        /**
         * 加载一般页面，这里将按需加载
         */
        @JvmStatic
        fun start(context: Context, webUrl: String, webTitle: String, showWebShare: Boolean) {
            // These keys must match the ones the lazy properties read back.
            val intent = Intent(context, CxWebPageActivity::class.java).apply {
                putExtra(KEY_WEB_URL, webUrl)
                putExtra(KEY_WEB_TITLE, webTitle)
                putExtra(KEY_SHOW_WEB_SHARE, showWebShare)
            }
            context.startActivity(intent)
        }
    }

    // 页面url、标题等
    private val webUrl by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-String extra yields the fallback.
        when (val parameter = intent?.extras?.get(KEY_WEB_URL)) {
            is String -> parameter
            else -> "www.baidu.com"
        }
    }
    private val webTitle by lazy(LazyThreadSafetyMode.NONE) {
        when (val parameter = intent?.extras?.get(KEY_WEB_TITLE)) {
            is String -> parameter
            else -> ""
        }
    }
    /**
     * A missing or non-Boolean extra gives false, so no share button is added.
     */
    private val showWebShare by lazy(LazyThreadSafetyMode.NONE) {
        when (val parameter = intent?.extras?.get(KEY_SHOW_WEB_SHARE)) {
            is Boolean -> parameter
            else -> false
        }
    }
    /**
     * Assigned in mOnCreate before the page loads.
     */
    private lateinit var currentWebUrl: String //  拼接userId后的url
    private val currentWebChromeClient by lazy {
        CurrentWebChromeClient(this)
    }
    private val currentWebViewClient by lazy {
        CurrentWebViewClient()
    }
    private lateinit var agentWeb: AgentWeb

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.setTitle(webTitle)
        currentWebUrl = if (webUrl.contains('?')) {
            "$webUrl&openInApp=1&platform_type=2&device_uid=${AppUtils.getDeviceId()}&user_id=${userId}&role_type=${roleType}"
        } else {
            "$webUrl?openInApp=1&platform_type=2&device_uid=${AppUtils.getDeviceId()}&user_id=${userId}&role_type=${roleType}"
        }
        // 是否显示右上角分享按钮
        if (showWebShare) {
            // The share button is added only when the caller asked for it.
            binding.topBar.addRightImageButton(
                R.mipmap.ic_fenx,
                R.id.top_bar_right_share
            ).setOnClickListener {
                onShareClick()
            }
        }
        // LayoutParams(-1, -1) means MATCH_PARENT in both directions, and go starts loading the
        // URL with the app parameters.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.llContainer, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ContextCompat.getColor(context, R.color.app_color_main_theme))
            .setWebChromeClient(currentWebChromeClient)
            .setWebViewClient(currentWebViewClient)
            .createAgentWeb()
            .ready()
            .go(currentWebUrl)
        // The wide viewport and overview mode fit the page to the screen width. Pinch zoom works
        // while the on-screen zoom buttons stay hidden.
        agentWeb.agentWebSettings.webSettings.run {
            useWideViewPort = true // 适应屏幕
            loadWithOverviewMode = true
            javaScriptEnabled = true // 支持js
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true) //设置可以支持缩放
        }
        // Page scripts reach JsInterface through the global name "android".
        agentWeb.jsInterfaceHolder.addJavaObject("android", JsInterface(agentWeb, this))
    }

    override fun startObserve() {

    }

    override fun onResume() {
        super.onResume()
        agentWeb.webLifeCycle.onResume()
    }

    override fun onPause() {
        super.onPause()
        agentWeb.webLifeCycle.onPause()
    }

    override fun onDestroy() {
        // Cookies, the WebView disk cache and the app caches are cleared before the web view is
        // destroyed and before super.onDestroy.
        AgentWebConfig.removeAllCookies()
        AgentWebConfig.clearDiskCache(context)
        agentWeb.webLifeCycle.onDestroy()
        DataCleanManager.clearAllCache(context)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When AgentWeb consumes the key, such as for back navigation in page history, the
        // activity never handles it.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 页面返回地址数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode){
            PICKER_ADDRESS_RESULT_CODE -> {
                val addressBean: AddressBean? = data?.getParcelableExtra("address_data")
                // If no address came back, Gson turns null into the string "null", which is still
                // sent to the page.
                val json = Gson().toJson(addressBean)
                // Calls the page's JavaScript function sendAddressInfoToWeb with the JSON as its
                // argument.
                agentWeb.jsAccessEntrace.quickCallJs(
                    "sendAddressInfoToWeb",
                    json
                )
            }
        }
    }
    /**
     * 点击分享
     */
    private fun onShareClick() {
        Log.e(TAG, "分享当前页面")
    }

}
