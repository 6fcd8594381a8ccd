/*
 * Loads a knowledge-graph web page for the digital book currently held by the shared details view
 * model. startObserve watches the activity-scoped view model, and once a result arrives whose list
 * key is non-empty, it builds the page URL from that key and digitalLinkCode. initWebView then
 * creates an AgentWeb inside flContent, loads the URL and sets the zoom and viewport settings.
 * Because agentWeb exists only after that data arrives, the resume, pause and destroy callbacks
 * check that it is initialized before passing lifecycle events to the web view.
 */
package com.fenvonix.teacher.ui.book.digital

import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentDigitalBookKnowledgeGraphBinding
import com.fenvonix.teacher.config.CxBusinessUtils
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isNotNullOrEmpty
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import dagger.hilt.android.AndroidEntryPoint

@PageName("数字教材知识图谱")
@AndroidEntryPoint
class DigitalBookKnowledgeGraphFragment :
    Hilt_DigitalBookKnowledgeGraphFragment<FragmentDigitalBookKnowledgeGraphBinding>() {

    /**
     * Assigned only in initWebView, so any code that runs before data arrives must check
     * isInitialized first.
     */
    private lateinit var agentWeb: AgentWeb

    /**
     * activityViewModels returns the host activity's instance, so data loaded by the activity or
     * by sibling fragments drives this page.
     */
    private val vm by activityViewModels<DigitalBookDetailsViewModel>()

    private val webChromeClient = object : WebChromeClient() {

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            toast("url= $url  ||||  onJsAlert =$message")
            // Confirming the result lets the page's alert() call return; returning true marks the
            // alert as handled, so no native dialog is shown.
            result?.confirm()
            return true
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

    }

    override fun startObserve() {
        vm.data.observe(this) { result ->
            val data = result.success
            // A null success or an empty key skips loading, which leaves the container empty; each
            // later emission that passes this check builds a new AgentWeb.
            if (data != null && data.list.key.isNotNullOrEmpty()) {
                val url = CxBusinessUtils.getDigitalBookKnowledgeGraphUrl(
                    data.list.key, data.list.digitalLinkCode
                )

                initWebView(url)

            }

        }
    }

    private fun initWebView(url: String) {
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.flContent, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(
                ContextCompat.getColor(
                    currentContext,
                    R.color.app_color_main_theme
                ), 1
            )// 使用默认进度条
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)

            .createAgentWeb()
            .ready()
            .go(url)

        // These settings are applied after go(url) has been called on the freshly created
        // instance.
        val webSettings = agentWeb.agentWebSettings.webSettings
        // A wide viewport combined with overview mode starts the page zoomed out to fit the screen
        // width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webSettings.builtInZoomControls = true // 这个属性表示使用内置的缩放功能
        webSettings.displayZoomControls = false //是否显示缩放按钮
        webSettings.setSupportZoom(true)
    }

    override fun initView() {

    }

    override fun onResume() {
        // Before any data has arrived there is no web view, so the resume event is skipped.
        if (::agentWeb.isInitialized) agentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onPause() {
        if (::agentWeb.isInitialized) agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The web view is destroyed together with the fragment's view because it lives inside that
        // view's container.
        if (::agentWeb.isInitialized) agentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = DigitalBookKnowledgeGraphFragment()

    }
}
