/*
 * Shows a web page inside the app through AgentWeb, and wires a top bar, sharing, a file chooser,
 * an address picker and a task reward around it. mOnCreate works out the load URL, records the
 * current school id and builds the web view. startObserve then listens to the view model and to
 * LiveDataBus channels, which can reload the page, swap its school_id value, report a pay result
 * to the page or finish a share task. setJsInterfaceFor runs on each main-frame move, so the
 * "android" JavaScript object is present only while a page on the two listed hosts is showing.
 * Sharing stores the task id the page reports, and a later share-result event turns that id into a
 * doTask request.
 */
package com.fenvonix.teacher.ui.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityWebPageBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ext.showLoginDialog
import com.fenvonix.teacher.js.JsInterface
import com.fenvonix.teacher.ui.bookselect.BookSelectIndexActivity
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.loge
import com.drarero.base.ext.isVisible
import com.drarero.base.manager.UserInfoManager
import com.drarero.base.utils.CacheCleanerUtil
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.ShareInfoBean
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.drarero.ui.widget.topbar.AlphaImageButton
import com.dylanc.longan.intentExtras
import com.hjq.gson.factory.GsonFactory
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.orhanobut.logger.Logger

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
@PageName("内置浏览器")
class WebPageActivity : Hilt_WebPageActivity<ActivityWebPageBinding>() {

    /**
     * Assigned in initWeb, called from mOnCreate; observers, lifecycle overrides and key handling
     * all read it, so they rely on mOnCreate having run first.
     */
    private lateinit var mAgentWeb: AgentWeb

    @Inject
    lateinit var userManager: UserInfoManager

    private val vm: WebPageViewModel by viewModels()
    private val isNewPage: Boolean by intentExtras(NEW_PAGE_FLAG, false)
    private val isShowWebTitle: Boolean by intentExtras(IS_SHOW_WEB_TITLE, false)
    private val openTitle: String by intentExtras(KEY_OPEN_TITLE, "")
    /**
     * Set from openUrl in mOnCreate and changed afterwards only by the school id swap, so it keeps
     * the launch address even after the page navigates; shareClick and the school id observer read
     * it.
     */
    private var loadUrl: String = ""

    private val openUrl: String by intentExtras(KEY_OPEN_URL, "")

    private val showShareMenu: Boolean by intentExtras(CAN_SHARE, false)
    private val shareDesStr: String by intentExtras(SHARE_DES, "")

    private var topBarShareMenu: AlphaImageButton? = null
    /**
     * Zero means no share task is pending; finishShareTask returns early in that case.
     */
    private var touringTaskId: Int = 0
    private var taskDialog: CompleteTaskDialog? = null

    /**
     * Becomes part of the pattern that finds the school_id parameter in loadUrl, and is updated
     * after each swap that succeeds.
     */
    private var openPageSchoolId: Int = 0 // 打开地址时学校id
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        // Must be assigned before initWeb, because both go(loadUrl) and the first
        // setJsInterfaceFor call read it.
        loadUrl = AppSkipUrlUtil.getTeacherAppEndWebUrl(openUrl)
        openPageSchoolId = KVManager.getInt("userSchoolId", 0)
        "$TAG: $this isNewPage=${isNewPage} loadUrl=${loadUrl}".loge()
        initWeb()
    }

    override fun startObserve() {
        // The reward dialog appears only when success is present, pointsNum is above zero and
        // pointsTitle is not null.
        vm.finishTaskData.observe(this) {
            it.success?.let { successInfo ->
                if (successInfo.pointsNum > 0) {
                    successInfo.pointsTitle?.let { title ->

                        taskDialog = CompleteTaskDialog(context, successInfo.pointsNum, title).apply {
                            setOnConfirmClickListener {
                                startActivity(Intent(this@WebPageActivity.context, TaskCenterActivity::class.java))
                            }
                        }
                        taskDialog?.show()
                    }
                }
            }
        }
        // Any message on this channel counts as a finished share; its payload is ignored.
        LiveDataBus.with("share2WxActionResult", String::class.java).observe(this) {
            finishShareTask()
        }
        LiveDataBus.with("reloadWeb", String::class.java).observe(this) {
            // Reloads only for the exact payload "reloadWeb", and never when the page was opened
            // with the new-page flag.
            if ("reloadWeb" == it) {
                if (!isNewPage) {
                    Log.e(TAG, "reloadWeb: $this")
                    mAgentWeb.webCreator.webView.reload()
                }
            }
        }
        LiveDataBus.with("submitSgsAction", String::class.java).observe(this) {
            val newSchoolId = KVManager.getInt("userSchoolId", 0)
            // The negative lookahead keeps a longer id from matching: with openPageSchoolId 12 and
            // new id 45, "school_id=12&a=1" becomes "school_id=45&a=1", while "school_id=123" is
            // left alone.
            val oldSchoolParam = Regex("school_id=${openPageSchoolId}(?![0-9])")
            // If the old parameter is not in the URL, nothing reloads and openPageSchoolId keeps
            // its old value.
            if (oldSchoolParam.containsMatchIn(loadUrl)) {
                val newSchoolParam = "school_id=$newSchoolId"
                loadUrl = loadUrl.replace(oldSchoolParam, newSchoolParam)
                mAgentWeb.urlLoader.loadUrl(loadUrl)
                openPageSchoolId = newSchoolId
            }

        }
        LiveDataBus.with("userChangeBookListInfoSuccess", String::class.java).observe(this) {
            mAgentWeb.webCreator.webView.reload()
        }
        LiveDataBus.with("callNativePaySendMessage", String::class.java).observe(this) {
            // Tells the page about the pay result by calling its payResult function with no
            // arguments.
            mAgentWeb.jsAccessEntrace.quickCallJs("payResult")
        }
    }

    private fun initTopBar() {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.topBar.title = openTitle
        // The share button is always created; the CAN_SHARE extra only decides whether it starts
        // out visible.
        val shareBtn = binding.topBar.addRightImageButton(R.mipmap.ic_fenx, R.id.top_bar_right_share)
        shareBtn.setOnClickListener {
            shareClick()
        }
        topBarShareMenu = shareBtn
        if (showShareMenu) showShareMenu() else hideShareMenu()

    }

    private fun initWeb() {

        // go() starts loading loadUrl at once, and the settings below are applied to the same
        // WebView afterwards.
        mAgentWeb =
            AgentWeb.with(this)
                .setAgentWebParent(binding.container, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .setWebChromeClient(myWebChromeClient)
                .setWebViewClient(myWebViewClient)
                .createAgentWeb()
                .ready()
                .go(loadUrl)


        val settings = mAgentWeb.agentWebSettings.webSettings
        // Adds app markers to the WebView's user agent string with no separator, which lets the
        // page tell it is running inside this app.
        settings.userAgentString =
            settings.userAgentString + "cxg_app_type=1&cxg_device_type=2"
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setSupportZoom(true)
        // The launch URL decides whether the native object is attached for the first page.
        setJsInterfaceFor(loadUrl)
    }

    /** 原生接口只给本站网页: 打开、点进或返回站外网页时撤下, 回到本站网页时加上 */
    private fun setJsInterfaceFor(url: String) {
        // A URL with no host gives an empty string, which matches neither listed host, so the
        // interface is removed.
        val host = url.toUri().host.orEmpty()
        // Accepts the exact host or any subdomain of it: "a.webapp.example" matches, but
        // "xwebapp.example" does not, because endsWith requires the leading dot.
        if (listOf("edu-portal.example", "webapp.example").any { host == it || host.endsWith(".$it") }) {
            mAgentWeb.jsInterfaceHolder.addJavaObject("android", JsInterface(mAgentWeb, this))
        } else {
            mAgentWeb.webCreator.webView.removeJavascriptInterface("android")
        }
    }

    private val selectedFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            var results: Array<Uri>? = null
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val clip = data?.clipData
                // A multi-select result comes back in clipData, and a single pick comes back in
                // data.
                results = if (clip != null) {
                    Array(clip.itemCount) { clip.getItemAt(it).uri }
                } else {
                    data?.data?.let { arrayOf(it) }
                }
            }
            // The WebView callback has to be answered once, then cleared, so the next chooser
            // starts with a new one.
            mUploadMessage?.onReceiveValue(results)
            mUploadMessage = null

        }

    private val selectUserAddressLauncher =
        registerForActivityResult(UserAddressActivity.SelectAddressContracts()) { result ->
            result?.let { addressBean ->
                val jsonStr = GsonFactory.getSingletonGson().toJson(addressBean)
                // Passes the chosen address to the page as a JSON string through its
                // sendAddressInfoToWeb function.
                mAgentWeb.jsAccessEntrace.quickCallJs("sendAddressInfoToWeb", jsonStr)
            }
        }

    private val myWebChromeClient: com.just.agentweb.WebChromeClient = object :
        com.just.agentweb.WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            return super.onJsAlert(view, url, message, result)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // Takes the title from the WebView itself, not from the title parameter, and only when
            // the IS_SHOW_WEB_TITLE extra was set.
            if (isShowWebTitle) binding.topBar.title = view.title
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.e(TAG, "onConsoleMessage: " + consoleMessage.message())
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            return super.onJsConfirm(view, url, message, result)
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            Log.e(TAG, "onGeolocationPermissionsShowPrompt: ")
            // Both buttons pass retain as true, so the WebView remembers the allow or deny choice
            // for that origin.
            val builder = AlertDialog.Builder(context)
            builder.setTitle("位置信息")
            builder.setMessage("$origin" + "允许获取您的地理位置信息吗?")
                .setCancelable(true)
                .setPositiveButton("允许") { dialog, which ->
                    callback.invoke(origin, true, true)
                }.setNegativeButton("不允许") { dialog, which ->
                    callback.invoke(origin, false, true)
                }
            builder.create().show()
        }

        override fun onShowCustomView(
            view: View,
            callback: android.webkit.WebChromeClient.CustomViewCallback
        ) {
            Log.e(TAG, "onShowCustomView: ")
            super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            Log.e(TAG, "onHideCustomView: ")
            super.onHideCustomView()
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: android.webkit.WebChromeClient.FileChooserParams
        ): Boolean {

            // Callback used to notify the web page that the file chooser is finished.
            if (mUploadMessage != null) {
                mUploadMessage = null
            }
            // Kept in mUploadMessage so that selectedFileLauncher can answer it when the picker
            // returns.
            mUploadMessage = filePathCallback
            val intent = fileChooserParams.createIntent()
            // Returning true tells the WebView the app will answer the callback; false, when there
            // is no intent to launch, hands the request back to the WebView.
            return if (null != intent) {
                selectedFileLauncher.launch(intent)
                true
            } else {
                false
            }
        }
    }

    private var mUploadMessage: ValueCallback<Array<Uri>>? = null

    /**
     * 拦截页面跳转，非网页链接尝试交给已安装的应用打开
     */
    private val myWebViewClient: WebViewClient = object : WebViewClient() {
        // For http(s) loads in the main frame, first sets the native interface for the new page,
        // then lets openOtherApp decide whether the URL goes to another app; a false result lets
        // the WebView load it itself.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val canOpenAppData = request.url.toString()
            if (request.isForMainFrame && canOpenAppData.startsWith("http")) setJsInterfaceFor(canOpenAppData)
            return openOtherApp(canOpenAppData)
        }
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb.webLifeCycle.onResume()
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb.webLifeCycle.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        // 重新打开页面时按标记刷新网页
        if (KVManager.getBoolean("needReloadWebUrl", false)) {
            mAgentWeb.webCreator.webView.reload()
            KVManager.put("needReloadWebUrl", false)
        }
    }

    override fun onDestroy() {
        // Clears cookies, the WebView disk cache and the app caches before the web view is
        // destroyed.
        AgentWebConfig.removeAllCookies()
        AgentWebConfig.clearDiskCache(this)
        mAgentWeb.webLifeCycle.onDestroy()
        CacheCleanerUtil.clearAllCache(this)
        super.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val history = mAgentWeb.webCreator.webView.copyBackForwardList()
        // On back, the interface is set to match the previous history entry before AgentWeb shows
        // it, because that entry becomes the visible page.
        if (keyCode == KeyEvent.KEYCODE_BACK && history.currentIndex > 0) setJsInterfaceFor(history.getItemAtIndex(history.currentIndex - 1).url)
        // When AgentWeb consumes the key, for example by going back in history, the event stops
        // here; otherwise default handling applies.
        return if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    private fun openOtherApp(url: String): Boolean {
        if (url.isEmpty()) {
            return false
        }
        try {
            if (!url.startsWith("http")
                && !url.startsWith("https")
                && !url.startsWith("ftp")
            ) {
                val data = url.toUri()
                val host = data.host
                val scheme = data.scheme
                if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(scheme)) {
                    val intent = Intent(Intent.ACTION_VIEW, data)
                    if (isInstallApp(intent)) {
                        startActivity(intent)
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false // 其他静默处理
    }

    /**
     * A logged-in user is sent to book selection and this page closes; anyone else gets the login
     * dialog.
     */
    fun toSelectionBook() {
        if (userManager.isLoggedIn()) {
            BookSelectIndexActivity.startAndClearTop(context)
            finish()
        } else {
            showLoginDialog()
        }

    }

    fun hideShareMenu() {
        // Wrapped in runOnUiThread, so it can be called from threads other than the main thread.
        runOnUiThread {
            topBarShareMenu?.isVisible(false)
        }
    }

    fun showShareMenu() {
        runOnUiThread {
            topBarShareMenu?.isVisible(true)
        }
    }

    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is what
     * startActivity with an implicit intent needs.
     */
    private fun isInstallApp(intent: Intent): Boolean {
        val manager = packageManager
        val activities = manager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return activities.isNotEmpty()
    }

    /*JS 调用分享功能*/
    fun onJsShareClick() {
        shareClick()
    }

    private fun shareClick() {
        // Pages whose URL contains the listed app host are asked for their own share info; any
        // other page is shared with the top bar title and the share description.
        if (loadUrl.contains("webapp.example")) {
            //当前页面为我们的页面
            var url = CxBusinessUtils.getSafeShareUrl(loadUrl)
            if (url.contains("app/WebView/getSubsidy")) {
                // The subsidy page gets an extra shareType query parameter added to the shared
                // link.
                url += "&shareType=13"
            }
            try {
                val clearUrl = url
                // The callback receives the return value of getShareinfo as a serialized JSON
                // string.
                mAgentWeb.jsAccessEntrace.quickCallJs(
                    "getShareinfo",
                    { value ->
                        Log.e(TAG, "OnActionClickListener: $value")
                        // An empty value or "null" means the page gave no share info, so no dialog
                        // opens.
                        if ((TextUtils.isEmpty(value) || "null" == value)) return@quickCallJs
                        // Removes every backslash, then drops the outer quote characters:
                        // "{\"title\":\"A\"}" wrapped in quotes becomes {"title":"A"}.
                        val success = value.replace("\\\\".toRegex(), "")
                        val clearJsonStr = success.substring(1, success.length - 1)
                        val shareInfoBean = GsonFactory.getSingletonGson()
                            .fromJson<ShareInfoBean>(clearJsonStr, ShareInfoBean::class.java)
                        // Only a positive taskId replaces the stored one; otherwise any earlier id
                        // is kept.
                        if (shareInfoBean.taskId > 0) {
                            touringTaskId = shareInfoBean.taskId
                        }

                        // The shared link is the URL built above, not any URL the page reports.
                        ShareDialogFragment.newInstance(
                            shareInfoBean.title,
                            shareInfoBean.describe,
                            clearUrl, ""
                        ).show(supportFragmentManager, "shareDialog")


                    })
            } catch (e: java.lang.Exception) {
                Logger.e(e.message!!)
            }

        } else {
            // Falls back to a fixed description when no SHARE_DES extra was passed.
            val des = shareDesStr.ifEmpty { "来自示例应用用户的分享" }
            ShareDialogFragment.newInstance(
                binding.topBar.title?.toString() ?: "",
                des,
                loadUrl, ""
            ).show(supportFragmentManager, "shareDialog")
        }

    }

    fun chooseUserAddress() {
        selectUserAddressLauncher.launch(1)
    }

    private fun finishShareTask() {
        // With no recorded task there is nothing to report.
        if (touringTaskId == 0) return
        // Sends the default request parameters plus task_id; the result reaches finishTaskData,
        // which startObserve turns into the reward dialog.
        vm.doTask(AppSettings.getDefaultParamMap() + mapOf("task_id" to touringTaskId))
    }
    /**
     * These keys are shared by the starters below and the intentExtras delegates, so a key renamed
     * in one place must be renamed in the other.
     */
    companion object {
        private const val KEY_OPEN_TITLE = "keyOpenTitle"
        private const val KEY_OPEN_URL = "keyOpenurl"
        private const val CAN_SHARE = "canShare"
        private const val SHARE_DES = "share_des"
        private const val IS_SHOW_WEB_TITLE = "is_show_web_title"
        private const val NEW_PAGE_FLAG = "newPageFlag"

        /**
         * Leaves CAN_SHARE, NEW_PAGE_FLAG and SHARE_DES unset, so the delegates read false, false
         * and an empty string.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            title: String,
            url: String,
            isShowWebTitle: Boolean,
        ) {
            val starter = Intent(context, WebPageActivity::class.java).apply {
                val b = Bundle()
                b.putString(KEY_OPEN_TITLE, title)
                b.putString(KEY_OPEN_URL, url)
                b.putBoolean(IS_SHOW_WEB_TITLE, isShowWebTitle)
                putExtras(b)
            }
            context.startActivity(starter)
        }

        @JvmStatic
        @JvmOverloads
        fun startActivity(
            context: Context,
            title: String,
            url: String,
            isShowWebTitle: Boolean,
            canShare: Boolean,
            isNewPage: Boolean = false,
        ) {
            val starter = Intent(context, WebPageActivity::class.java).apply {
                val b = Bundle()
                b.putString(KEY_OPEN_TITLE, title)
                b.putString(KEY_OPEN_URL, url)
                b.putBoolean(IS_SHOW_WEB_TITLE, isShowWebTitle)
                b.putBoolean(CAN_SHARE, canShare)
                b.putBoolean(NEW_PAGE_FLAG, isNewPage)
                putExtras(b)
            }
            context.startActivity(starter)
        }

        /**
         * The only starter that passes a share description; NEW_PAGE_FLAG is not set, so isNewPage
         * reads false.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            title: String,
            url: String,
            shareDes: String,
            isShowWebTitle: Boolean,
            canShare: Boolean,
        ) {
            val starter = Intent(context, WebPageActivity::class.java).apply {
                val b = Bundle()
                b.putString(KEY_OPEN_TITLE, title)
                b.putString(KEY_OPEN_URL, url)
                b.putString(SHARE_DES, shareDes)
                b.putBoolean(IS_SHOW_WEB_TITLE, isShowWebTitle)
                b.putBoolean(CAN_SHARE, canShare)
                putExtras(b)
            }
            context.startActivity(starter)

        }
    }
}
