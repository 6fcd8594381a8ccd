/*
 * Base Activity for all pages: on create it configures the status bar with ImmersionBar and
 * registers the Activity with ActivityCollector, and on destroy it unregisters it.
 */
package com.drarero.base.binding

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drarero.base.utils.ActivityCollector
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster

/**
 * 所有页面的基类：白色状态栏、深色字，登记到 ActivityCollector
 */
abstract class BaseActivity : AppCompatActivity() {

    protected val TAG: String = javaClass.simpleName

    val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isFullScreenPage and getStatusBarColor are called here, before any subclass code that
        // follows super.onCreate, so overrides must not depend on state set there. Full-screen
        // pages turn fitsSystemWindows off so their content draws under the status bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 1.0f)
            .fitsSystemWindows(!isFullScreenPage())
            .statusBarColorInt(getStatusBarColor())
            .init()
        ActivityCollector.addActivity(this)
    }

    /** 内容延伸到状态栏下的页面返回 true */
    open fun isFullScreenPage(): Boolean = false

    /** 状态栏颜色（颜色值） */
    open fun getStatusBarColor(): Int = Color.WHITE

    override fun onDestroy() {
        super.onDestroy()
        // Paired with addActivity in onCreate, so the registration lasts exactly as long as the
        // Activity.
        ActivityCollector.removeActivity(this)
    }

    /**
     * null 不提示
     */
    fun toast(tip: String?) {
        tip?.let { Toaster.show(it) }
    }
}
