/*
 * Shows a web page in an AgentWeb-managed WebView inside this activity's container, under a top
 * bar whose title follows the page. The static start method packs the URL and title into intent
 * extras, and the delegated properties read them back. mOnCreate then builds the AgentWeb, tunes
 * the WebView settings and registers two JavaScript objects. The chrome client routes file-chooser
 * requests through an activity result launcher, holding the page's callback in mUploadMessage
 * until the result arrives. Lifecycle callbacks are forwarded to AgentWeb, and destruction clears
 * cookies and caches before the WebView is torn down.
 */
package com.fenvonix.teacher.ui.common

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCxWebPageBinding
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.js.CxBookReadJsInterface
import com.fenvonix.teacher.js.JsInterface
import com.drarero.base.binding.PageName
import com.drarero.base.utils.CacheCleanerUtil
import com.drarero.ui.widget.webview.CustomActionWebView
import com.dylanc.longan.intentExtras
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

import dagger.hilt.android.AndroidEntryPoint

@PageName("数字教材阅读")
@AndroidEntryPoint
class DigitalBookReadWebPageActivity :
    Hilt_DigitalBookReadWebPageActivity<ActivityCxWebPageBinding>() {

    /**
     * Assigned in initWebpage, and read by every lifecycle and key override, so those overrides
     * rely on mOnCreate having run first.
     */
    private lateinit var agentWeb: AgentWeb

    private lateinit var currentWebUrl: String

    /**
     * Holds the pending file-chooser callback from onShowFileChooser until selectedFileLauncher
     * delivers a result, and is cleared afterwards so the callback gets one value.
     */
    var mUploadMessage: ValueCallback<Array<Uri>>? = null

    /**
     * Registered while the activity is being constructed, because the result API requires
     * registration before the activity is started.
     */
    val selectedFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val clip = it.data?.clipData
                // A multi-select result arrives in clipData and a single pick arrives in data. For
                // example, three picked files give an array of three URIs, and one pick gives a
                // one-element array. If neither is present, uris is null, which the page sees as
                // no selection.
                val uris = if (clip != null) {
                    Array(clip.itemCount) { i -> clip.getItemAt(i).uri }
                } else {
                    it.data?.data?.let { uri -> arrayOf(uri) }
                }
                mUploadMessage?.onReceiveValue(uris)
            } else {
                // A cancelled chooser also answers the callback with null, so the page's file
                // input is not left waiting.
                mUploadMessage?.onReceiveValue(null)
            }
            mUploadMessage = null
        }

    companion object {
        private const val KEY_WEB_TITLE = "webTitle"
        private const val KEY_WEB_URL = "webUrl"

        @JvmStatic
        fun start(
            context: Context,
            webUrl: String,
            webTitle: String
        ) {
            val bundle = Bundle()
            bundle.putString(KEY_WEB_URL, webUrl)
            bundle.putString(KEY_WEB_TITLE, webTitle)
            val intent = Intent(context, DigitalBookReadWebPageActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to an empty string when the extra is missing, so start is the expected way to
     * open this activity.
     */
    private val webUrl: String by intentExtras(KEY_WEB_URL, "")

    private val webTitle: String by intentExtras(KEY_WEB_TITLE, "")

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        initWebpage()
    }

    private fun initWebpage() {
        binding.topBar.setTitle(webTitle)
        // The URL that is actually loaded is this transformed value, not webUrl itself.
        currentWebUrl = AppSkipUrlUtil.getTeacherAppEndWebUrl(webUrl)
        agentWeb =
            AgentWeb.with(this).setAgentWebParent(binding.llContainer, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .setWebChromeClient(currentWebChromeClient).setWebViewClient(currentWebViewClient)
                .setWebView(CustomActionWebView(context)).createAgentWeb().ready().go(currentWebUrl)
        agentWeb.agentWebSettings.webSettings.let {
            // Appended with no separator to whatever user agent the WebView already reports.
            it.userAgentString += "cxg_app_type=1&cxg_device_type=2"
            it.useWideViewPort = true
            it.loadWithOverviewMode = true;
            it.javaScriptEnabled = true;
            it.allowFileAccess = true;
            it.textZoom = 100
            it.displayZoomControls = false
            it.builtInZoomControls = false
            it.domStorageEnabled = true
            it.mediaPlaybackRequiresUserGesture = false
            it.setSupportZoom(false)
            it.loadsImagesAutomatically = true
            // Compatibility mode lets an HTTPS page load some HTTP subresources.
            it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        }
        // Pages reach these objects as window.android and window.bookReadJs. They are only
        // callable because JavaScript is enabled above.
        agentWeb.jsInterfaceHolder.addJavaObject("android", JsInterface(agentWeb, this))
        agentWeb.jsInterfaceHolder.addJavaObject("bookReadJs", CxBookReadJsInterface(this, agentWeb))
    }

    private val currentWebChromeClient by lazy {
        object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Replaces the title taken from the intent extras once the page reports its own.
                binding.topBar.setTitle(title)
            }

            /**
             * The final true argument asks the WebView to retain the choice, so later requests
             * from the same origin are answered without showing this dialog.
             */
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                val builder = AlertDialog.Builder(context); builder.setTitle("位置信息")
                builder.setMessage(origin + "允许获取您的地理位置信息吗?").setCancelable(true)
                    .setPositiveButton(
                        "允许"
                    ) { dialog, which -> callback.invoke(origin, true, true) }
                    .setNegativeButton(
                        "不允许"
                    ) { dialog, which -> callback.invoke(origin, false, true) }
                val alertDialog = builder.create()
                alertDialog.show()
            }

            override fun openFileChooser(
                uploadFile: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?
            ) {
                super.openFileChooser(uploadFile, acceptType, capture)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                if (mUploadMessage != null) {
                    mUploadMessage = null;
                }
                mUploadMessage = filePathCallback;
                // Returning true promises that filePathCallback will be called, which the
                // launcher's result handler does. False is returned when no chooser intent can be
                // built.
                fileChooserParams?.createIntent()?.let {
                    selectedFileLauncher.launch(
                        it
                    )
                    return true
                }
                return false
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Confirms every alert at once without showing it, so page scripts blocked on
                // alert() continue immediately.
                result?.confirm()
                return true
            }


        }
    }

    private val currentWebViewClient by lazy {
        object : WebViewClient() {}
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
        // Cookies and caches are cleared before the AgentWeb lifecycle destroys the WebView, and
        // super.onDestroy runs last.
        AgentWebConfig.removeAllCookies()
        AgentWebConfig.clearDiskCache(context)
        agentWeb.webLifeCycle.onDestroy()
        CacheCleanerUtil.clearAllCache(context)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Lets AgentWeb consume the key first, such as Back navigating the page history. The
        // activity's default handling, which can finish it, runs only otherwise.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun startObserve() {

    }
}
