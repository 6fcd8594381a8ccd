/*
 * Shows a web page inside the fragment once the activity's details data arrives, using AgentWeb to
 * host the WebView. startObserve watches the ViewModel shared with the activity. When the success
 * payload carries a usable key, it builds the URL from that key and the book's ISBN and hands it
 * to initWebView. Each lifecycle override checks isInitialized before forwarding, because agentWeb
 * only exists after that point.
 */
package com.fenvonix.student.ui.book.digital

import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.databinding.FragmentDigitalBookKnowledgeGraphBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DigitalBookKnowledgeGraphFragment :
    Hilt_DigitalBookKnowledgeGraphFragment<FragmentDigitalBookKnowledgeGraphBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): DigitalBookKnowledgeGraphFragment {
            return DigitalBookKnowledgeGraphFragment()
        }
    }

    /**
     * Assigned only in initWebView, so it stays uninitialized until data with a usable key
     * arrives.
     */
    private lateinit var agentWeb: AgentWeb

    /**
     * Scoped to the activity, so this fragment reads the same details data as its host.
     */
    private val vm: DigitalBookDetailsViewModel by activityViewModels()

    override fun initView() {

    }

    override fun onResume() {
        if (::agentWeb.isInitialized) {
            agentWeb.webLifeCycle.onResume()
        }
        super.onResume()
    }

    override fun onPause() {
        if (::agentWeb.isInitialized) {
            agentWeb.webLifeCycle.onPause()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        if (::agentWeb.isInitialized) {
            // Tied to the view's lifetime rather than the fragment's, so the WebView is released
            // with the view hierarchy.
            agentWeb.webLifeCycle.onDestroy()
        }
        super.onDestroyView()
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // Nothing loads when the response has no success payload or its key is null.
            it.success?.apply {
                info.key?.apply {
                    // 知识图谱的 key 为空或为 "null" 时不加载
                    if (trim().equals("null", true) || trim().isEmpty()) {
                        return@observe
                    }
                    initWebView(
                        CxBusinessUtils.getDigitalBookKnowledgeGraphUrl(
                            info.key,
                            info.digitalBookIsbn
                        )
                    )
                }
            }
        }
    }

    private fun initWebView(url: String) {
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.flContent,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )//传入AgentWeb 的父控件 ，如果父控键childAt(0)的大小是 match_parent ，则进度条控件将会显示在 mAgentWeb.getWebCreator().get() 的位置，否则，将会显示在适配大小的 FrameLayout 的 index = 0 处 ，显示的位置可能部分或者全部被 mAgentWeb.getWebCreator().get() 所覆盖 ，请注意这里的坑 ,这里你如果不传，有些功能会受到影响
            .useDefaultIndicator(
                ContextCompat.getColor(
                    getCurrentContext(),
                    R.color.app_color_main_theme
                ), 1
            ) // 设置 进度条颜色与高度,第一个参数为色值,第二个参数为进度条高度 单位dp .
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go(url)
        // Wide viewport with overview mode fits the page to the screen. Built-in zoom with the
        // on-screen controls hidden leaves pinch zoom as the only way to zoom.
        agentWeb.agentWebSettings.webSettings.apply {
            useWideViewPort = true
            //将图片调整到适合webView的大小
            loadWithOverviewMode = true
            setBuiltInZoomControls(true)//设置是否出现放大缩小工具  是否使用WebView内置的缩放工具   若为false  该WebView不可缩放
            displayZoomControls = false//隐藏原生的缩放控件
            setSupportZoom(true)//设置是否支持缩放

        }

    }

    private val webChromeClient: com.just.agentweb.WebChromeClient = object : WebChromeClient() {
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?,
        ): Boolean {

            // Shows the alert text and its URL as a toast instead of a dialog.
            toast("url= $url  ||||  onJsAlert =$message")
            // Confirming lets the page's script continue past the alert. Returning true tells the
            // WebView the alert is handled, so it shows no dialog of its own.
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
}
