/*
 * Hosts an in-app browser built on AgentWeb. The opening URL is passed through KtSettings and
 * loaded into the layout container, while intent extras control the title, the share button and
 * reload behaviour. Navigation hooks decide for each page whether the "android" JavaScript object
 * is exposed, and send non-web schemes to installed apps. They also answer file-chooser,
 * geolocation and address-picker requests. LiveDataBus events can reload the page, swap the school
 * id in the URL or call page functions. A task id recorded while sharing later becomes a task
 * request, and its reward dialog closes itself after three seconds. mAgentWeb is lateinit and set
 * only in initWeb, so every observer and lifecycle callback that touches it relies on mOnCreate
 * having run first.
 */
package com.fenvonix.teacher.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityWebPageBinding
import com.fenvonix.teacher.bean.ShareDataBean
import com.fenvonix.teacher.bean.eventbus.ActivityDataEvent
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.js.JsInterface
import com.fenvonix.teacher.ui.common.ShareDialogFragment
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
import com.fenvonix.teacher.util.DataCleanManager
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.drarero.interface1.PageName
import com.dylanc.longan.intentExtras
import com.hjq.gson.factory.GsonFactory
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.orhanobut.logger.Logger
import com.cyronia.base.ext.loge
import com.cyronia.base.utils.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@PageName("内置浏览器")
/** 用来显示web页面的Activity */
@AndroidEntryPoint
class WebPageActivity : Hilt_WebPageActivity<ActivityWebPageBinding>() {

    /**
     * Supplies finishTaskData and doTask: startObserve listens to the first, and finishShareTask
     * calls the second.
     */
    private val vm: WebPageViewModel by viewModels()

    private lateinit var mAgentWeb: AgentWeb
    /**
     * Pending file-chooser callback from the page. It is kept from onShowFileChooser until
     * selectedFileLauncher delivers the chosen URIs or null, then cleared.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * When true, the reloadWeb bus event leaves this page alone; only the startActivity overload
     * taking isNewPage can set it.
     */
    private val isNewPage: Boolean by intentExtras(NEW_PAGE_FLAG, false)
    private val isShowWebTitle: Boolean by intentExtras(IS_SHOW_WEB_TITLE, false)
    /**
     * School id the current URL was built for, updated after each submitSgsAction rewrite so the
     * next rewrite searches for the right value.
     */
    private var openPageSchoolId = 0
    /**
     * URL of the opened page, not of later in-page navigation: it changes only in mOnCreate and
     * submitSgsAction, and shareClick reads it.
     */
    private var loadUrl: String = ""

    private val openTitle: String by intentExtras(KEY_OPEN_TITLE, "")
    private val openUrl: String by intentExtras(KEY_OPEN_URL, "")

    /** 是否显示分享按钮, 默认不显示 */
    private val showShareMenu: Boolean by intentExtras(CAN_SHARE, false)
    private val shareDesStr: String by intentExtras(SHARE_DES, "")

    /**
     * loadUrl must be final before initWeb, which loads it; reading the school id here gives
     * submitSgsAction the value to look for in that URL.
     */
    override fun mOnCreate(savedInstanceState: Bundle) {
        /*这里是导航栏返回图片按钮的点击事件*/
        binding.topBar.setLeftBackImgClick { this.finish() }
        binding.topBar.setTitle(openTitle)
        loadUrl = openUrl
        /*添加代表教师端身份的 url 参数*/
        loadUrl = KtSettings.getTeacherAppEndWebUrl(loadUrl)

        /*导航栏添加“分享”icon按钮*/
        if (showShareMenu) {
            binding.topBar.addRightImageButton(R.mipmap.ic_fenx, R.id.top_bar_right_share).setOnClickListener {
                shareClick()
            }
        }

        openPageSchoolId = KVManager.getInt("userSchoolId", 0)
        "mOnCreate: ${toString()} isNewPage=$isNewPage loadUrl=$loadUrl".loge()
        initWeb()
    }

    override fun startObserve() {
        vm.finishTaskData.observe(this) { model ->
            if (model.success != null && model.success!!.pointsNum > 0 && model.success!!.pointsTitle != null) {
                taskDialog = CompleteTaskDialog(context, model.success!!.pointsNum, model.success!!.pointsTitle!!)
                taskDialog!!.setOnDismissListener { timer.onFinish() }
                if (taskDialog != null) taskDialog!!.show()
                // Starts the three-second countdown whose onFinish closes the dialog
                // automatically.
                timer.start()
            }
        }
        // A share event completes a task only if shareClick earlier stored a task id, see
        // finishShareTask.
        LiveDataBus.with("share2Wx", String::class.java).observe(this) { finishShareTask() }
        LiveDataBus.with("reloadWeb", String::class.java).observe(this) {
            if ("reloadWeb" == it) {
                if (!isNewPage) {
                    Log.e(TAG, "reloadWeb: $this")
                    mAgentWeb.webCreator.webView.reload()
                }
            }
        }
        LiveDataBus.with("submitSgsAction", String::class.java).observe(this) {
            val userSchoolId = KVManager.getInt("userSchoolId", 0)
            // The lookahead prevents partial matches. With openPageSchoolId 12 and user school 45,
            // school_id=12&x becomes school_id=45&x, but school_id=123 is left as it is.
            val schoolIdRegex = Regex("school_id=$openPageSchoolId(?![0-9])")
            // With no matching school_id in the URL nothing reloads, and openPageSchoolId keeps
            // its old value.
            if (schoolIdRegex.containsMatchIn(loadUrl)) {
                loadUrl = loadUrl.replace(schoolIdRegex, "school_id=$userSchoolId")
                mAgentWeb.urlLoader.loadUrl(loadUrl)
                // 记录当前页面对应的学校id
                openPageSchoolId = userSchoolId
            }
        }

        LiveDataBus.with("userChangeBookListInfoSuccess", String::class.java).observe(this) {
            // Unlike reloadWeb, this reload happens whatever isNewPage is.
            mAgentWeb.webCreator.webView.reload()
        }

        LiveDataBus.with("callNativePaySendMessage", String::class.java).observe(this) {
            // Calls the page's payResult function with no arguments; the bus value is not used.
            mAgentWeb.jsAccessEntrace.quickCallJs("payResult")
        }
    }

    private val myWebChromeClient = object : WebChromeClient() {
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
            // Without the flag the bar keeps the title passed in the intent.
            if (isShowWebTitle) {
                binding.topBar.setTitle(view.getTitle())
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.e(TAG, "onConsoleMessage: " + consoleMessage.message())
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            return super.onJsConfirm(view, url, message, result)
        }

        /**
         * 支持js获取定位需要实现该方法，否则看不到弹窗
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            Log.e(TAG, "onGeolocationPermissionsShowPrompt: ")
            val builder = AlertDialog.Builder(context)
            builder.setTitle("位置信息")
            // Both buttons pass true as the third argument to callback.invoke, which asks WebView
            // to remember the answer for this origin.
            builder.setMessage(origin + "允许获取您的地理位置信息吗?")
                .setCancelable(true)
                .setPositiveButton("允许") { di, i ->
                    //允许授权
                    callback.invoke(origin, true, true)
                }.setNegativeButton("不允许") { di, i ->
                    //拒绝授权
                    callback.invoke(origin, false, true)
                }

            val alert = builder.create()
            alert.show()
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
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
            fileChooserParams: FileChooserParams
        ): Boolean {
            if (mUploadMessage != null) {
                mUploadMessage = null
            }
            // Stored so the launcher result, which arrives later in a separate callback, can
            // answer this request.
            mUploadMessage = filePathCallback
            val intent = fileChooserParams.createIntent()
            // Returning true tells WebView this code will answer the callback; false, when no
            // intent could be built, leaves the request to WebView's default handling.
            return if (intent != null) {
                selectedFileLauncher.launch(intent)
                true
            } else {
                false
            }
        }
    }

    /**
     * 选择本地文件用来上传
     */
    private val selectedFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val clip = it.data?.clipData
            // Several picks arrive in clipData and a single pick in data. For example, three
            // chosen images give an array of three URIs, and a result with neither gives null.
            val results = if (clip != null) Array(clip.itemCount) { i -> clip.getItemAt(i).uri } else it.data?.data?.let { u -> arrayOf(u) }
            mUploadMessage?.onReceiveValue(results)
        } else {
            // A cancelled chooser is still answered, with null, so WebView does not wait on an
            // unanswered callback.
            mUploadMessage?.onReceiveValue(null)
        }
        // Cleared so a later result cannot reach a callback that has already been answered.
        mUploadMessage = null
    }

    private val selectUserAddressLauncher = registerForActivityResult(
        UserAddressActivity.SelectAddressContracts()
    ) { bean ->
        bean?.apply {
            // The picked address goes to the page as a JSON string argument of
            // sendAddressInfoToWeb; a null result skips the call.
            val beanStr = GsonFactory.getSingletonGson().toJson(this)
            mAgentWeb.jsAccessEntrace.quickCallJs("sendAddressInfoToWeb", beanStr)
        }
    }

    private val myWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Only main-frame http(s) navigations switch the bridge, so sub-frames and other
            // schemes leave it as it is; the switch happens before the new page loads.
            if (request.isForMainFrame && request.url.toString().startsWith("http")) setJsInterfaceFor(request.url.toString())
            // Returning true means an external app took the URL and WebView must not load it;
            // false lets WebView load it itself.
            return openOtherApp(request.url.toString())
        }
    }

    private fun initWeb() {
        // Builds the WebView inside binding.container at full size (-1 is MATCH_PARENT) with the
        // two clients above, then starts loading loadUrl.
        mAgentWeb =
            AgentWeb.with(this) //传入Activity or Fragment
                .setAgentWebParent(
                    binding.container as ViewGroup,
                    LinearLayout.LayoutParams(-1, -1) as ViewGroup.LayoutParams
                )
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.app_color_main_theme)) // 使用默认进度条
                .setWebChromeClient(myWebChromeClient)
                .setWebViewClient(myWebViewClient)
                .createAgentWeb()
                .ready()
                .go(loadUrl)

        /*在 UserAgent 上添加应用标识*/
        val webSettings = mAgentWeb.agentWebSettings.webSettings
        // The marker string is appended directly to the existing user agent, with no separator
        // added.
        val userAgentStr: String = webSettings.userAgentString + "cxg_app_type=1&cxg_device_type=2"
        webSettings.userAgentString = userAgentStr
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setSupportZoom(true)
        // Applies the bridge rule to the first URL; later pages go through
        // shouldOverrideUrlLoading and onKeyDown.
        setJsInterfaceFor(loadUrl)
    }

    /** 原生接口只给站内网页: 打开、点进或返回站外网页时撤下, 回到站内网页时加上 */
    private fun setJsInterfaceFor(url: String) {
        // A URL with no host gives an empty string, which matches no entry, so the bridge is
        // removed.
        val host = Uri.parse(url).host.orEmpty()
        // An exact host or any subdomain passes: a.portal.example matches, but xportal.example
        // does not, because the suffix must start with a dot.
        if (listOf("portal.example", "edu-portal.example").any { host == it || host.endsWith(".$it") }) {
            mAgentWeb.jsInterfaceHolder.addJavaObject("android", JsInterface(mAgentWeb, this))
        } else {
            mAgentWeb.webCreator.webView.removeJavascriptInterface("android")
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
        // Clearing the flag after reloading means each time it is set yields a single reload.
        val needReload = KVManager.getBoolean("needReloadWebUrl", false)
        if (needReload) {
            mAgentWeb.webCreator.webView.reload()
            KVManager.put("needReloadWebUrl", false)
        }
    }

    override fun onDestroy() {
        // Cookies and the disk cache are cleared before AgentWeb destroys the WebView, and the app
        // caches are cleared afterwards.
        AgentWebConfig.removeAllCookies()
        AgentWebConfig.clearDiskCache(this)
        mAgentWeb.webLifeCycle.onDestroy()

        // 清空web的缓存
        DataCleanManager.clearAllCache(this)
        // Cancelling stops the countdown from calling onFinish after the activity is gone.
        timer.cancel()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val history = mAgentWeb.webCreator.webView.copyBackForwardList()
        // Before AgentWeb handles the key, the bridge is set for the page one step back in
        // history; currentIndex 0 means there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && history.currentIndex > 0) setJsInterfaceFor(history.getItemAtIndex(history.currentIndex - 1).url)
        // If AgentWeb consumes the key, for example by going back in history, handling stops here;
        // otherwise the activity's default key handling runs.
        return if (mAgentWeb.handleKeyEvent(keyCode, event)) true else super.onKeyDown(
            keyCode,
            event
        )
    }

    /**
     * 判断能否打开其它app
     *  @param url url
     * @return boolean
     */
    private fun openOtherApp(url: String): Boolean {
        if (url.isEmpty()) return false

        try {
            if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                val parse = Uri.parse(url)
                val host = parse.host
                val scheme = parse.scheme

                if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(scheme)) {
                    val intent = Intent(Intent.ACTION_VIEW, parse)
                    val installApp = isInstallApp(intent)
                    // The intent starts only when some installed activity can handle it; otherwise
                    // false is returned and WebView gets the URL.
                    if (installApp) {
                        startActivity(intent)
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, such as one from startActivity, counts as not handled.
            return false
        }
        return false
    }

    fun toSelectionBook() {
        // Posts ActivityDataEvent(1) to EventBus subscribers and then closes this page.
        EventBus.getDefault().post(ActivityDataEvent(1))
        this.finish()
    }

    private fun isInstallApp(intent: Intent): Boolean {
        val infoList = packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return infoList.isNotEmpty()
    }

    // 分享出去的任务id
    private var touringTaskId = 0

    /**
     * Public wrapper around the private shareClick, for callers outside this class.
     */
    fun onJsShareClick() {
        shareClick()
    }

    /**
     * 点击导航栏右边的分享按钮, 或者点击网页中分享按钮, 调用
     */
    private fun shareClick() {

        /* 站内域名的网页才从网页获取分享信息 */
        if (loadUrl.contains("portal.example")) {
            var openShareUrl = CxBusinessUtils.getSafeShareUrl(loadUrl)
            if (openShareUrl.contains("app/WebView/getSubsidy")) {
                /* 补贴领取 shareType==13 */
                openShareUrl += "&shareType=13"
            }

            try {
                // The return value of getShareinfo comes back JSON-encoded, so text arrives
                // wrapped in quotes, and the literal null arrives when the page returns nothing.
                mAgentWeb.jsAccessEntrace.quickCallJs("getShareinfo", { value: String ->
                    Log.e(TAG, "OnActionClickListener: $value")
                    if (!TextUtils.isEmpty(value) && "null" != value) { //返回的数据是带\符号的
                        // After backslashes are removed, substring drops the first and last
                        // characters, the surrounding quotes, leaving JSON that is parsed into
                        // ShareDataBean.
                        val shareStr = value.replace("\\\\".toRegex(), "")
                        val shareData =
                            GsonFactory.getSingletonGson().fromJson(
                                shareStr.substring(
                                    1,
                                    shareStr.length - 1
                                ), ShareDataBean::class.java
                            )

                        // Only a positive taskId replaces the stored id, so a share without a task
                        // keeps any earlier id for finishShareTask.
                        if (shareData.taskId > 0) {
                            touringTaskId = shareData.taskId
                        }

                        // Title and description come from the page, while the link is openShareUrl
                        // derived from loadUrl.
                        ShareDialogFragment.newInstance(shareData.title, shareData.describe, openShareUrl, "")
                            .show(supportFragmentManager, "shareDialog")
                    }
                })
            } catch (e: Exception) {
                Logger.e(e.message!!)
            }
        } else {
            // 站外网页...
            var sDes = shareDesStr
            // When the intent gave no description, a fixed default text is used.
            if (sDes.isEmpty()) sDes = "来自星河书苑用户的分享"
            // Uses the top bar's current title, or an empty string if it has none.
            ShareDialogFragment.newInstance((binding.topBar.getTitle() ?: "").toString(), sDes, loadUrl, "")
                .show(supportFragmentManager, "shareDialog")
        }
    }

    /**
     * 选择地址
     */
    fun chooseUserAddress() {
        // The contract receives 1 as its input, and the chosen address comes back in
        // selectUserAddressLauncher.
        selectUserAddressLauncher.launch(1)
    }

    private fun finishShareTask() {
        // Zero means no shared page reported a task, so no request is sent.
        if (touringTaskId == 0) return
        // Map addition lets the right side win, so the task id replaces any task_id already in the
        // defaults.
        val rp = KtSettings.getDefaultParamMap() + mapOf("task_id" to touringTaskId)
        vm.doTask(rp)
    }

    /**
     * Created by the finishTaskData observer; the timer reads it to close the current dialog.
     */
    private var taskDialog: CompleteTaskDialog? = null

    private val timer: CountDownTimer by lazy {
        // Runs for three seconds in one-second ticks; ticks do nothing and only onFinish acts.
        object : CountDownTimer(3000, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                if (taskDialog != null && taskDialog!!.isShowing) taskDialog!!.dismiss()
            }
        }
    }

    companion object {
        /* 跳转到内置浏览器 - web 页面, 传递 */
        private const val KEY_OPEN_TITLE = "keyOpenTitle"
        /**
         * Keys read by the intentExtras delegates; an extra left out by the launcher falls back to
         * false or an empty string.
         */
        private const val KEY_OPEN_URL = "keyOpenurl"
        private const val CAN_SHARE = "canShare"
        private const val SHARE_DES = "share_des"

        /** 是否是全新的打开页面 */
        private const val NEW_PAGE_FLAG = "newPageFlag"

        /*是否显示网页标题*/
        private const val IS_SHOW_WEB_TITLE = "is_show_web_title"

        @JvmStatic
        fun startActivity(
            context: Context, title: String, url: String, isShowWebTitle: Boolean
        ) {
            // This variant sets no share, new-page or description extra, so the share button stays
            // hidden and isNewPage is false.
            val intent = Intent(context, WebPageActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_OPEN_TITLE, title)
            bundle.putString(KEY_OPEN_URL, url)
            bundle.putBoolean(IS_SHOW_WEB_TITLE, isShowWebTitle)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * 显示分享按钮的重载方法
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(
            context: Context, title: String, url: String, isShowWebTitle: Boolean, canShare: Boolean, isNewPage: Boolean = false
        ) {
            // @JvmOverloads also gives Java callers a version without isNewPage, which then
            // defaults to false.
            val intent = Intent(context, WebPageActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_OPEN_TITLE, title)
            bundle.putString(KEY_OPEN_URL, url)
            bundle.putBoolean(IS_SHOW_WEB_TITLE, isShowWebTitle)
            bundle.putBoolean(CAN_SHARE, canShare)
            /* 是否创建新页面 */
            bundle.putBoolean(NEW_PAGE_FLAG, isNewPage)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * 具备分享的内置浏览器, 并且可以设置分享参数
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            title: String,
            url: String,
            shareDes: String,
            isShowWebTitle: Boolean, canShare: Boolean
        ) {
            // Only this variant sets SHARE_DES, which shareClick uses as the description when
            // loadUrl lacks portal.example.
            val intent = Intent(context, WebPageActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_OPEN_TITLE, title)
            bundle.putString(KEY_OPEN_URL, url)
            bundle.putString(SHARE_DES, shareDes)
            bundle.putBoolean(IS_SHOW_WEB_TITLE, isShowWebTitle)
            bundle.putBoolean(CAN_SHARE, canShare)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
