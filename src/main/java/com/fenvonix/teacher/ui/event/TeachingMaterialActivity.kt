/*
 * Shows a web page in an AgentWeb view inside the activity's container, under a top bar whose
 * title and right button come from intent extras. startActivity packs those extras; mOnCreate maps
 * the raw URL through AppSkipUrlUtil, and initWeb loads it with the two client objects and a
 * JavaScript bridge named "android". When sharing is enabled, each finished page load adds a right
 * button that either asks the page for share data or opens the search page. A LiveDataBus event
 * makes the page run its refresh function. Lifecycle callbacks are forwarded to AgentWeb, and
 * cookies and caches are cleared on destroy.
 */
package com.fenvonix.teacher.ui.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityTeachingMaterialBinding
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.js.JsInterface
import com.fenvonix.teacher.ui.common.ShareDialogFragment
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.drarero.base.binding.BaseBindingActivity
import com.drarero.base.utils.CacheCleanerUtil
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.ShareInfoBean
import com.dylanc.longan.intentExtras
import com.hjq.gson.factory.GsonFactory
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

class TeachingMaterialActivity : BaseBindingActivity<ActivityTeachingMaterialBinding>() {

    private lateinit var mAgentWeb: AgentWeb

    /**
     * Each extra falls back to its default ("", false or 0) when the intent does not carry that
     * key.
     */
    private val activityId: String  by intentExtras(ACTIVITY_ID, "")
    private val isShowWebTitle: Boolean by intentExtras(IS_SHOW_WEB_TITLE, false)
    private val canShare: Boolean by intentExtras(CAN_SHARE, false)
    private val webTitle: String by intentExtras(TITLE, "")
    private val openWebUrl: String by intentExtras(KEY_URL, "")
    private val rightImgType: Int by intentExtras(RIGHT_IMG_TYPE, 0)

    private var currentWebUrl = ""
    /**
     * The share fields are overwritten on every successful share callback and are read only for
     * the dialog built in that same callback.
     */
    private var shareDes = ""
    private var shareTitle = ""
    private var shareUrl = ""

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {finish()}
        // This must run before initWeb, because initWeb loads currentWebUrl.
        currentWebUrl = AppSkipUrlUtil.getTeacherAppEndWebUrl(openWebUrl)
        Log.e(TAG,"getBundle: $currentWebUrl")
        initWeb()
    }

    override fun startObserve() {
        //监听提交的试卷
        LiveDataBus.with("submitSgsAction", String::class.java).observe(this) {
            mAgentWeb.jsAccessEntrace.quickCallJs("refresh")
        }
    }

    private fun initWeb(){
        // LayoutParams(-1, -1) makes the view fill the container in both directions, and go()
        // starts loading currentWebUrl.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.container, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ContextCompat.getColor(context, R.color.app_color_main_theme))
            .setWebChromeClient(myWebChromeClient)
            .setWebViewClient(myWebViewClient)
            .createAgentWeb()
            .ready()
            .go(currentWebUrl)

        // The extras title is shown first; onReceivedTitle replaces it only when isShowWebTitle is
        // true.
        binding.topBar.setTitle(webTitle)

        //关闭长按弹出的菜单
        mAgentWeb.webCreator.webView.setOnLongClickListener { true }
        //调整web的viewport
        val webSettings = mAgentWeb.agentWebSettings.webSettings
        // Together with loadWithOverviewMode, this renders the page at its viewport width and
        // zoomed out to fit the screen.
        webSettings.useWideViewPort = true;
        webSettings.loadWithOverviewMode = true;
        //允许js执行
        webSettings.javaScriptEnabled=true;
        //js和h5之间的交互
        mAgentWeb.jsInterfaceHolder.addJavaObject("android", JsInterface(mAgentWeb,this@TeachingMaterialActivity))
    }

    private val myWebChromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // When this is false, page titles are ignored and the extras title stays.
            if (isShowWebTitle)
                binding.topBar.setTitle(view.title)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            // Confirming and returning true suppresses the alert dialog, so the page's alert()
            // returns at once.
            result.confirm()
            return true
        }
    }

    private val myWebViewClient: WebViewClient = object : WebViewClient(){
        // Returning false lets the WebView open every link itself, inside this same view.
        override fun shouldOverrideUrlLoading(view: WebView, url: String) = false

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            if (canShare) {
                // A rightImgType of 0 gives the share icon and any other value gives the search
                // icon; both buttons use the same view id.
                if (rightImgType == 0){
                    binding.topBar.addRightImageButton(R.mipmap.ic_fenx, R.id.top_bar_right_share).setOnClickListener {
                        onShareClick()
                    }
                }else{
                    binding.topBar.addRightImageButton(com.drarero.core.ui.R.mipmap.ic_search, R.id.top_bar_right_share).setOnClickListener {
                        onSearchClick()
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key goes to AgentWeb first, which can consume it, for example by going back in
        // page history; only if it is not consumed does the activity's default handling run.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    private fun onShareClick() {
        mAgentWeb.jsAccessEntrace.quickCallJs("getShareinfo") { value ->
            if (value.isNullOrBlank() || value == "null") return@quickCallJs
            // The regex "\\\\" matches a single backslash, so every escape is removed; the next
            // line then drops the wrapping quotes. For example, "{\"title\":\"A\"}" becomes
            // {"title":"A"}.
            val data = value!!.replace("\\\\".toRegex(), "")
            val share = data.substring(1, data.length - 1)
            val bean: ShareInfoBean = GsonFactory.getSingletonGson().fromJson(share, ShareInfoBean::class.java)
            shareTitle = bean.title

            shareDes = bean.describe
            // The share link is built from activityId, not from the page's data.
            shareUrl = AppSkipUrlUtil.getShareActivitySchoolUrl(activityId)
            ShareDialogFragment.newInstance(shareTitle, shareDes, shareUrl, "").show(supportFragmentManager,"shareDialog")
        }
    }

    private fun onSearchClick() {
        SearchTempPageActivity.start(context, 2, activityId, "", "")
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb.webLifeCycle.onResume()
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb.webLifeCycle.onPause()
    }

    override fun onDestroy() {
        // Cookies and the disk cache are cleared before AgentWeb is destroyed, and the app cache
        // is cleared after it, all before super.onDestroy().
        AgentWebConfig.removeAllCookies()
        AgentWebConfig.clearDiskCache(this)
        mAgentWeb.webLifeCycle.onDestroy()
        CacheCleanerUtil.clearAllCache(this)
        super.onDestroy()
    }

    companion object {
        private const val ACTIVITY_ID = "activity_id"
        private const val IS_SHOW_WEB_TITLE = "is_show_web_title"
        private const val CAN_SHARE = "canShare"
        private const val TITLE = "title"
        private const val KEY_URL = "key_url"
        private const val RIGHT_IMG_TYPE = "right_img_type"

        fun startActivity(context: Context, title: String, url: String, isShowWebTitle: Boolean,canShare: Boolean,activityId: String?,rightImgType: Int) {
            val intent = Intent(context, TeachingMaterialActivity::class.java)
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(KEY_URL, url)
            bundle.putBoolean(IS_SHOW_WEB_TITLE, isShowWebTitle)
            bundle.putBoolean(CAN_SHARE, canShare)
            // activityId may be null, and it is stored as a null string extra.
            bundle.putString(ACTIVITY_ID, activityId)
            bundle.putInt(RIGHT_IMG_TYPE, rightImgType)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /** 巡展活动的更多教材 */
    fun startNewWebActivity() {
        // The school id comes from storage only when login_state is true; otherwise the fixed
        // value "2" is used.
        val sId = if (KVManager.getBoolean("login_state", false)) KVManager.getInt("userSchoolId", 0).toString() else "2"
        val buyUrl = AppSkipUrlUtil.getMoreBookUrl(
            KVManager.getInt("userId", 0).toString(), KVManager.getInt("roleType", 1).toString(), activityId, sId, "1"
        )
        // This opens a new instance with sharing on and rightImgType 1, so its right button opens
        // search.
        startActivity(context, "推荐教材", buyUrl, false, true, activityId, 1)
    }

    /** 学校的教学成果展 */
    fun startSchoolDetailActivity(activityId: String?, schoolId: String?) {
        val buyUrl = AppSkipUrlUtil.getSchoolDetailUrl(
            KVManager.getInt("userId", 0).toString(), KVManager.getInt("roleType", 1).toString(), activityId, schoolId
        )
        // Sharing is off here, so this page gets no right button.
        startActivity(context, "教学成果展", buyUrl, false, false, activityId, 0)
    }
}
