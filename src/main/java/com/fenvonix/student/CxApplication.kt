/*
 * Sets up the app process. The companion block installs default pull-to-refresh header and footer
 * factories and a Gson parse-error hook, and attachBaseContext installs MultiDex. onCreate then
 * publishes the instance and context, initialises the UI and toast helpers, and exits if the app
 * signature does not match the configured one. After that it registers a global RxJava error
 * handler and imports two SharedPreferences files into KVManager stores. The video player, X5,
 * OpenInstall, Bugly and Polyv SDKs are set up only when initThirdParty is called.
 */
package com.fenvonix.student

import android.content.Context

import androidx.multidex.MultiDex

import com.fenvonix.cxui.CxUI
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.config.Settings
import com.fenvonix.student.util.AppUtils
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.player.PlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.easefun.polyvsdk.PolyvSDKClient
import com.fm.openinstall.OpenInstall
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.hjq.gson.factory.GsonFactory
import com.hjq.gson.factory.ParseExceptionCallback
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.tauth.Tencent

import dagger.hilt.android.HiltAndroidApp

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.util.HashMap

import kotlin.system.exitProcess

/**
 * 应用配置类，用以初始化控件 和 第三方应用
 * */
@HiltAndroidApp
class CxApplication : Hilt_CxApplication() {

    /**
     * MultiDex.install runs right after super so classes in secondary dex files can be loaded
     * before onCreate runs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    companion object {

        /**
         * Companion init code runs once when the class is loaded, before any CxApplication
         * instance exists, so these global factories are in place before any refresh layout or
         * Gson parser is used.
         */
        init {
            // 全局设置下拉刷新头部
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
                // 一定要放在上边 才可以正常显示字体
                layout.setPrimaryColorsId(R.color.backgroundColor, R.color.black_33)
                ClassicsHeader(context).apply {
                    setTextSizeTitle(14f)
                    setTextSizeTime(10f)
                    setDrawableSize(16f)
                }
            }

            // 全局设置上拉加载头部
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
                ClassicsFooter(context).apply {
                    setDrawableSize(16f)
                    setTextSizeTitle(14f)
                }
            }

            // Gson 解析异常监听
            GsonFactory.setParseExceptionCallback(object : ParseExceptionCallback {

                // Each of the three callbacks only builds a message naming the type, the field and
                // the JSON token actually received, then passes it on; none of them throws.
                override fun onParseObjectException(
                    typeToken: TypeToken<*>,
                    fieldName: String,
                    jsonToken: JsonToken
                ) {
                    handlerGsonParseException(
                        "解析对象析异常：" + typeToken + "#" + fieldName
                                + "，后台返回的类型为：" + jsonToken
                    )
                }

                override fun onParseListItemException(
                    typeToken: TypeToken<*>,
                    fieldName: String,
                    listItemJsonToken: JsonToken
                ) {
                    handlerGsonParseException(
                        "解析 List 异常：" + typeToken + "#" + fieldName
                                + "，后台返回的条目类型为：" + listItemJsonToken
                    )
                }

                override fun onParseMapItemException(
                    typeToken: TypeToken<*>,
                    fieldName: String,
                    mapItemKey: String,
                    mapItemJsonToken: JsonToken
                ) {
                    handlerGsonParseException(
                        "解析 Map 异常：" + typeToken + "#" + fieldName
                                + "，mapItemKey = " + mapItemKey + "，后台返回的条目类型为：" + mapItemJsonToken
                    )
                }

                // Wraps the message in an IllegalArgumentException and reports it to Bugly as a
                // caught exception, so it is logged without being thrown.
                private fun handlerGsonParseException(message: String) {
                    // 上传到 Bugly 平台
                    CrashReport.postCatchedException(IllegalArgumentException(message))
                }
            })
        }

        /**
         * Both values are null until onCreate assigns them, and only this class can set them.
         */
        var instance: CxApplication? = null
            private set

        @JvmStatic
        var context: Context? = null
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext

        // These run before the signature check, so they are initialised even in a process that is
        // about to exit.
        CxUI.init(this)
        ToastUtils.init(this)

        // isMyApp reads the companion context, so this check must stay after the context
        // assignment above. A mismatch ends the process with status 0.
        if (!isMyApp()) {
            exitProcess(0)
        }

        Tencent.setIsPermissionGranted(false)

        // RxJava 全局错误处理
        RxJavaPlugins.setErrorHandler(Consumer { obj: Throwable ->
            ToastUtils.show(obj.message)
            obj.printStackTrace()
        })

        // Each call pairs a KVManager store with the name of the SharedPreferences file imported
        // into it.
        KVManager.importSharedPreferences(
            this,
            KVManager.defaultKv,
            "com.fenvonix.student.default"
        )
        KVManager.importSharedPreferences(
            this,
            KVManager.settingsKv,
            "appSettingsSp"
        )
    }

    /**
     * 初始化第三方 SDK
     */
    fun initThirdParty() {
        // Exo播放器
        val builder = VideoViewConfig.newBuilder()
            .setPlayerFactory(ExoMediaPlayerFactory.create() as PlayerFactory)
        builder.setPlayOnMobileNetwork(true)
        VideoViewManager.setConfig(builder.build())
        // Reverses the false set in onCreate, so the flag is true only after this method has run.
        Tencent.setIsPermissionGranted(true)
        // 腾讯 x5 内核
        initX5()
        //初始化SDK前调用，false表示禁止读取剪切板
        OpenInstall.clipBoardEnabled(false)
        // 初始化 OpenInstall
        OpenInstall.init(this)
        // 收集异常上报
        CrashReport.initCrashReport(
            applicationContext,
            KtSettings.getBuglyId(),
            false
        )

        // 初始化保利威
        initPolyvClient()
    }

    private fun initPolyvClient() {
        val client = PolyvSDKClient.getInstance()
        client.settingsWithConfigString(
            "YOUR_POLYV_CONFIG_STRING",
            "YOUR_POLYV_AES_KEY",
            "YOUR_POLYV_IV"
        )
        // 该方法必须调用
        client.initSetting(applicationContext)
    }

    private fun initX5() {
        // Initial capacity 2 fits the two options. initTbsSettings runs before initX5Environment,
        // so these options are already set when the core starts loading.
        val map: MutableMap<String, Any> = HashMap(2)
        map["use_speedy_classloader"] = true // 启用极速优化
        map["use_dexloader_service"] = true // 使用独立进程加载
        QbSdk.initTbsSettings(map)
        /**
         * 设置允许移动网络下进行内核下载
         */
        QbSdk.setDownloadWithoutWifi(true)
        // Both callbacks are empty, so the outcome of loading the X5 core is not acted on here.
        val callback = object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {}

            override fun onViewInitFinished(arg0: Boolean) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }
        }

        // x5内核初始化接口
        QbSdk.initX5Environment(applicationContext, callback)
    }

    /**
     * Only the companion context is cleared; instance keeps its reference.
     */
    override fun onTerminate() {
        context = null // 释放全局 context 对象
        super.onTerminate()
    }

    /**
     * 校验应用签名是否与配置一致
     */
    private fun isMyApp(): Boolean {
        // The signature is read through the companion context and must exactly equal the one
        // stored in Settings.
        val signature = AppUtils.getSignature(context)
        return Settings.getInstance().getAppSign() == signature
    }
}
