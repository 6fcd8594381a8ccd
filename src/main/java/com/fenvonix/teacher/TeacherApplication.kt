/*
 * Sets up the application process. The companion's static block registers default refresh headers
 * and footers and a Gson parse-failure reporter. attachBaseContext installs MultiDex. onCreate
 * then initializes dialogs, toasts, WeChat, key-value storage, the user session, app info,
 * networking and feature modules in a fixed order, and exits the process if the signing signature
 * does not match the configured one. Hilt injects the manager fields that the session and app-info
 * steps depend on. initThirdParty starts the video player, OpenInstall and crash reporting, and
 * switches the Tencent permission flag on.
 */
package com.fenvonix.teacher

import android.content.Context
import androidx.multidex.MultiDex
import com.fenvonix.student.R
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.util.AppUtils
import com.drarero.base.manager.AppInfoManager
import com.drarero.base.manager.DeviceIdManager
import com.drarero.base.manager.UserInfoManager
import com.drarero.base.utils.WxApiManager
import com.drarero.feature.epub.EpubModelInitializer
import com.drarero.model.SaveUserInfoBean
import com.drarero.network.NetworkInitializer
import com.drarero.network.setting.GsonParseContext
import com.drarero.network.setting.GsonParseReporter
import com.drarero.online.OnlineModelInitializer
import com.drarero.reply.BookReplyModelInitializer
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.fm.openinstall.OpenInstall
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.hjq.gson.factory.GsonFactory
import com.hjq.gson.factory.ParseExceptionCallback
import com.hjq.toast.Toaster
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.MaterialStyle
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.tauth.Tencent
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlin.system.exitProcess

@HiltAndroidApp
class TeacherApplication : Hilt_TeacherApplication() {
    
    /**
     * Hilt injects these fields in the generated base class's onCreate, so they are usable only
     * after super.onCreate().
     */
    @Inject
    lateinit var userManager: UserInfoManager

    @Inject
    lateinit var appInfoManager: AppInfoManager

    @Inject
    lateinit var deviceIdManager: DeviceIdManager

    companion object {
        @JvmStatic
        var context: Context? = null
            /**
             * Assigned in onCreate and cleared in onTerminate; isMyApp reads it to obtain the
             * signature.
             */
            internal set

        var instance: TeacherApplication? = null
            private set

        /**
         * The companion's init block runs once when the class is loaded, before onCreate, so the
         * refresh-layout defaults and the Gson callback are in place before any screen or parse
         * uses them.
         */
        init {
            // 设置SmartRefreshLayout全局默认配置
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.backgroundColor, R.color.black_33)
                // Each new header uses a 14f title text, 10f time text and 16f icon, and the
                // layout's colors are reset on every creation.
                ClassicsHeader(context)
                    .setTextSizeTitle(14f)
                    .setTextSizeTime(10f)
                    .setDrawableSize(16f)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context)
                    .setDrawableSize(16f)
                    .setTextSizeTitle(14f)
            }

            // All three callbacks only format a message describing the field and the JSON token
            // actually received, then delegate to handlerGsonParseException.
            GsonFactory.setParseExceptionCallback(object : ParseExceptionCallback {
                override fun onParseObjectException(typeToken: TypeToken<*>, fieldName: String, jsonToken: JsonToken) {
                    handlerGsonParseException("解析对象析异常：$typeToken#$fieldName，后台返回的类型为：$jsonToken")
                }

                override fun onParseListItemException(
                    typeToken: TypeToken<*>, fieldName: String, listItemJsonToken: JsonToken
                ) {
                    handlerGsonParseException(
                        "解析 List 异常：$typeToken#$fieldName，后台返回的条目类型为：$listItemJsonToken"
                    )
                }

                override fun onParseMapItemException(
                    typeToken: TypeToken<*>,
                    fieldName: String,
                    mapItemKey: String,
                    mapItemJsonToken: JsonToken
                ) {
                    handlerGsonParseException(
                        "解析 Map 异常：$typeToken#${fieldName}，mapItemKey = $mapItemKey，后台返回的条目类型为：$mapItemJsonToken"
                    )
                }

                // Attaches the current parse context from GsonParseContext to the message and
                // reports it to the crash reporter as a caught exception; nothing is thrown here.
                private fun handlerGsonParseException(message: String) {
                    val ctx = GsonParseContext.peek()
                    val detail = GsonParseReporter.buildDetailMessage(message, ctx)
                    CrashReport.postCatchedException(IllegalArgumentException(detail))
                }
            })
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing MultiDex here, before onCreate, makes the classes in the secondary dex files
        // loadable by all the initialization code that follows.
        MultiDex.install(this)
    }


    override fun onCreate() {
        super.onCreate()
        // Set first, because isMyApp at the end of onCreate reads the static context.
        instance = this
        context = applicationContext
        
        initDialogX()

        // 初始化Toast
        Toaster.init(this)

        // 初始化微信API
        WxApiManager.init(this, AppSettings.wxAppId)

        // Copies the SharedPreferences files with these names into the KV stores. The names must
        // match the existing file names exactly. This runs before the user session is read, so a
        // login kept only in the old files after an upgrade is found.
        KVManager.importSharedPreferences(this, KVManager.defaultKv, "com.fenvonix.student.default")
        // The second import targets settingsKv instead of defaultKv, so settings keep their own
        // store.
        KVManager.importSharedPreferences(this, KVManager.settingsKv, "appSettingsSp")

        // 初始化用户登录状态
        initializeUserSession()

        // 初始化App信息
        initializeAppInfo()

        // Takes the API base URL and the web base URL in that order.
        NetworkInitializer.init(
            this,
            "https://api.reader-app.example/",
            "https://www.reader-app.example/"
        )

        EpubModelInitializer.init(this)
        OnlineModelInitializer.init(this)
        BookReplyModelInitializer.init(this)
        // Starts with permission off; only initThirdParty turns it on.
        Tencent.setIsPermissionGranted(false)


        // A signature mismatch ends the process right after everything above has already been
        // initialized.
        if (! isMyApp()) {
            exitProcess(0)
        }
    }

    override fun onTerminate() {
        // Clears the static reference so it no longer points at this application.
        context = null
        super.onTerminate()
    }

    fun initThirdParty(){
        // 初始化视频播放器
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .setPlayOnMobileNetwork(true) // 允许移动网络播放
                .build()
        )

        // Flips the flag that onCreate set to false, so the Tencent SDK runs in the not-granted
        // state until this method is called.
        Tencent.setIsPermissionGranted(true)
        // Clipboard reading is turned off before OpenInstall.init runs.
        OpenInstall.clipBoardEnabled(false)

        OpenInstall.init(this)

        CrashReport.initCrashReport(applicationContext, AppSettings.buglyId, false)
    }
    
    private fun initDialogX() {
        DialogX.init(this)
        DialogX.DEBUGMODE = false//sdk调试模式，一般情况下无需开启
        DialogX.globalStyle = MaterialStyle.style()//设置全局主题
        DialogX.globalTheme = DialogX.THEME.LIGHT
        // Caps dialog width at 1920.
        DialogX.dialogMaxWidth = 1920
        DialogX.autoShowInputKeyboard = true
        DialogX.cancelable = true
        DialogX.autoRunOnUIThread = true
        DialogX.useHaptic = true
    }
    
    internal fun initializeUserSession() {
        // Nothing is restored unless "login_state" is true. "userInfoV2" is tried first, and the
        // old separate keys are read only when it is missing or "{}".
        if (KVManager.getBoolean("login_state", false)) {
            val strJson = KVManager.getString("userInfoV2", "{}") ?: "{}"
            
            if ("{}" != strJson) {
                // Parses the stored JSON into SaveUserInfoBean and passes its id, name and school
                // id on to the user manager.
                val gson = GsonBuilder().create()
                val type = object : TypeToken<SaveUserInfoBean>() {}.type
                val userInfo = gson.fromJson<SaveUserInfoBean>(strJson, type)
                userManager.refreshUserInfo(
                    userInfo.userId,
                    userInfo.userName,
                    userInfo.schoolId
                )
            } else {
                val userId = KVManager.getInt("userId", 0)
                // A userId of 0 means no stored user. For example, userId 42 with userSchoolId 7
                // leads to refreshUserInfo(42, userName, 7).
                if (userId != 0) {
                    val userName = KVManager.getString("userName", "")
                    val userSchoolId = KVManager.getInt("userSchoolId", 0)
                    userManager.refreshUserInfo(userId, userName, userSchoolId)
                }
            }
        }
    }
    
    internal fun initializeAppInfo() {
        // 设置App类型和版本号
        appInfoManager.setAppInfo(1, "5.6.0")
    }

    private fun isMyApp(): Boolean {
        // Reads the signature through the static context, so this must run after onCreate has
        // assigned it.
        val sign = AppUtils.getSignature(context)
        return AppSettings.appSign == sign
    }
}
