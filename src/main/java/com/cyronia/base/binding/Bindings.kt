/*
 * Re-exports the base library's binding base classes and page-name annotation under this package
 * for legacy pages, and adds a TAG-only Activity base and an initBinding hook interface.
 */
package com.cyronia.base.binding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** 与 com.drarero.base.binding 中的同名类相同 */
typealias BaseBindingActivity<VB> = com.drarero.base.binding.BaseBindingActivity<VB>
typealias BaseBindingFragment<VB> = com.drarero.base.binding.BaseBindingFragment<VB>
typealias BaseBindingCenterDialog<VB> = com.drarero.base.binding.BaseBindingCenterDialog<VB>
typealias PageName = com.drarero.base.binding.PageName

/**
 * 旧页面的 Activity 基类，只提供 TAG；提示、状态栏等由子类自己处理
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * The runtime subclass name, so logs name the concrete page.
     */
    protected val TAG: String = javaClass.simpleName
}

/**
 * 绑定创建后由基类调用 initBinding 初始化页面
 */
interface BaseBinding<VB : ViewBinding> {
    fun VB.initBinding(savedInstanceState: Bundle?)
}
