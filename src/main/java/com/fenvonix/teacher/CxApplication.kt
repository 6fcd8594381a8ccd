/*
 * Sets up the Hilt application. A companion init block registers global pull-to-refresh header and
 * footer factories and a Gson parse-error hook before any instance exists. onCreate then stores
 * the instance and application context in companion fields, starts the UI, dialog, toast and KV
 * libraries, ends the process if the signing signature differs from Settings.appSign, and imports
 * two SharedPreferences files into KV stores. The video player, Tencent permission flag,
 * OpenInstall and crash reporting wait for a separate call to initThirdParty. getInstance and
 * getContext return null until onCreate has run.
 */
package com.fenvonix.teacher

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.fenvonix.cxui.CxUI
import com.fenvonix.student.R
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.config.Settings
import com.fenvonix.teacher.util.AppUtils
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.fm.openinstall.OpenInstall
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.hjq.gson.factory.GsonFactory
import com.hjq.gson.factory.ParseExceptionCallback
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.MaterialStyle
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.tauth.Tencent
import dagger.hilt.android.HiltAndroidApp
import kotlin.system.exitProcess

@HiltAndroidApp
class CxApplication : Hilt_CxApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs right after the base context is attached, before classes are
        // loaded from secondary dex files.
        MultiDex.install(this)
    }

    companion object{
        /**
         * Runs once when the class is loaded, before onCreate, so every SmartRefreshLayout created
         * later gets these default creators and every GsonFactory parse failure reaches the
         * callback.
         */
        init {
            //设置项目中全局的下拉刷新头部和上拉刷新尾部
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.backgroundColor, R.color.black_33) //全局设置主题颜色
                ClassicsHeader(context).setTextSizeTitle(14F).setTextSizeTime(10F).setDrawableSize(16F)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> //指定为经典Footer
                ClassicsFooter(context).setDrawableSize(16F).setTextSizeTitle(14F)
            }

            GsonFactory.setParseExceptionCallback(object : ParseExceptionCallback{
                override fun onParseObjectException(
                    typeToken: TypeToken<*>,
                    fieldName: String,
                    jsonToken: JsonToken
                ) {
                    // Each of the three callbacks builds a message with the type, the field name
                    // and the JSON token that was received, and passes it to
                    // handlerGsonParseException.
                    handlerGsonParseException("解析对象析异常：" + typeToken + "#" + fieldName + "，后台返回的类型为：" + jsonToken)
                }

                override fun onParseListItemException(
                    typeToken: TypeToken<*>,
                    fieldName: String,
                    listItemJsonToken: JsonToken
                ) {
                    handlerGsonParseException("解析 List 异常：" + typeToken + "#" + fieldName + "，后台返回的条目类型为：" + listItemJsonToken)
                }

                override fun onParseMapItemException(
                    typeToken: TypeToken<*>,
                    fieldName: String,
                    mapItemKey: String,
                    mapItemJsonToken: JsonToken
                ) {
                    handlerGsonParseException("解析 Map 异常：" + typeToken + "#" + fieldName +
                        "，mapItemKey = " + mapItemKey + "，后台返回的条目类型为：" + mapItemJsonToken)
                }

                private fun handlerGsonParseException(message: String) {
                    // The IllegalArgumentException is only created to be reported as a caught
                    // exception; nothing is thrown back to the parser.
                    CrashReport.postCatchedException(IllegalArgumentException(message))
                }
            })
        }
        private var instance: CxApplication? = null
        fun getInstance() = instance

        private var context: Context? = null

        @JvmStatic
        fun getContext() = context
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // context must be set before isMyApp below, because isMyApp reads it to get the signature.
        context = applicationContext
        CxUI.init(this)

        // 初始化DialogX
        initDialogX()
        // 初始化ToastUtils
        ToastUtils.init(this)

        KVManager.init(this)

        // The signature check runs after KVManager.init but before the preference import, so a
        // mismatched build exits with status 0 without importing anything.
        if (!isMyApp()) {
            // 签名不符 直接退出
            exitProcess(0)
        }

        // The Tencent SDK flag stays off at startup; only initThirdParty switches it to true.
        Tencent.setIsPermissionGranted(false)

        with(KVManager) {
            // Each call pairs a KV store with the name of a SharedPreferences file: defaultKv with
            // the package-named file, and settingsKv with appSettingsSp.
            importSharedPreferences(
                this@CxApplication,
                defaultKv,
                "com.fenvonix.student.default"
            )

            importSharedPreferences(
                this@CxApplication,
                settingsKv,
                "appSettingsSp"
            )
        }
    }

    /**
     * 初始化各种第三方
     */
    fun initThirdParty() {
        // onCreate does not call this method, so these settings take effect only once it runs;
        // they include ExoPlayer decoding and playback on mobile data.
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                //使用ExoPlayer解码
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .setPlayOnMobileNetwork(true)
                .build()
        )
        Tencent.setIsPermissionGranted(true)
        OpenInstall.clipBoardEnabled(false)
        OpenInstall.init(this)
        CrashReport.initCrashReport(
            applicationContext,
            KtSettings.buglyId,
            false
        )
    }

    override fun onTerminate() {
        // Clears the stored context; after this, getContext returns null.
        context = null
        super.onTerminate()
    }

    /**
     * 初始化 DialogX
     */
    private fun initDialogX() {
        DialogX.init(this)
        DialogX.DEBUGMODE = false
        DialogX.globalStyle = MaterialStyle.style()
        DialogX.globalTheme = DialogX.THEME.LIGHT
        DialogX.dialogMaxWidth = 1920
        DialogX.autoShowInputKeyboard = true
        DialogX.cancelable = true
        DialogX.autoRunOnUIThread = true
        DialogX.useHaptic = true
    }

    /**
     * 校验是否是当前App（比对签名）
     */
    private fun isMyApp() :Boolean {
        val signature = AppUtils.getSignature(context)
        return Settings.appSign == signature
    }
}
