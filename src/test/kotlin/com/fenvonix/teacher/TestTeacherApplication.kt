package com.fenvonix.teacher

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.drarero.base.utils.WxApiManager
import com.drarero.feature.epub.EpubModelInitializer
import com.drarero.network.NetworkInitializer
import com.drarero.network.TestBackend
import com.drarero.online.OnlineModelInitializer
import com.drarero.reply.BookReplyModelInitializer
import com.fenvonix.backend.BackendServer
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.teacher.network.api.RetrofitClient
import com.hjq.toast.Toaster
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.MaterialStyle
import com.tencent.tauth.Tencent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The tests' application (robolectric.properties): it builds the program's own Hilt component and makes the
 * initialiser calls of [TeacherApplication.onCreate], with the network pointed at the backend stand-in, which it
 * starts ([server]) and stops with the test. The program's signing check stays in [TeacherApplication]: the tests
 * begin behind it.
 */
class TestTeacherApplication : Application(), GeneratedComponentManagerHolder {

    private val componentManager = ApplicationComponentManager {
        DaggerTeacherApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    lateinit var server: BackendServer
        private set

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        TeacherApplication.context = applicationContext
        server = TestBackend.start()
        // The program's RetrofitManager and RetrofitClient keep the base URL they were first built with: each test's
        // stand-in gets new ones.
        RetrofitManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        RetrofitClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The program's application object, its @Inject fields filled from this component: the initialisers that
        // read them run on it.
        val program = TeacherApplication()
        (generatedComponent() as TeacherApplication_GeneratedInjector).injectTeacherApplication(program)

        Utils.init(this) // what the utility library's file provider does at start (the test host starts no providers)
        DialogX.init(this)
        DialogX.DEBUGMODE = false
        DialogX.globalStyle = MaterialStyle.style()
        DialogX.globalTheme = DialogX.THEME.LIGHT
        DialogX.dialogMaxWidth = 1920
        DialogX.autoShowInputKeyboard = true
        DialogX.cancelable = true
        DialogX.autoRunOnUIThread = true
        DialogX.useHaptic = true
        Toaster.init(this)
        WxApiManager.init(this, AppSettings.wxAppId)
        KVManager.importSharedPreferences(this, KVManager.defaultKv, "com.fenvonix.student.default")
        KVManager.importSharedPreferences(this, KVManager.settingsKv, "appSettingsSp")
        program.initializeUserSession()
        program.initializeAppInfo()
        NetworkInitializer.init(this, "https://api.reader-app.example/", "https://www.reader-app.example/")
        EpubModelInitializer.init(this)
        OnlineModelInitializer.init(this)
        BookReplyModelInitializer.init(this)
        Tencent.setIsPermissionGranted(false)
    }

    override fun onTerminate() {
        server.stop()
        TeacherApplication.context = null
        super.onTerminate()
    }
}
