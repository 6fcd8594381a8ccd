/*
 * Base dialog whose binding is inflated during construction, so callers can fill its views before
 * show. onCreate, which the platform runs on the first show, attaches the root and then calls
 * initView, initData and initEvent, in that order.
 */
package com.drarero.base.binding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.viewbinding.ViewBinding
import com.drarero.base.ext.MaterialDialogConfigs

/**
 * 居中弹窗：绑定在构造时即创建，可在 show 之前设置内容；
 * 显示时依次调用 initView、initData、initEvent。
 */
abstract class BaseBindingCenterDialog<VB : ViewBinding>(
    context: Context,
    themeResId: Int,
    private val config: MaterialDialogConfigs
) : Dialog(context, themeResId) {

    /**
     * Runs after the Dialog constructor, so the dialog's layoutInflater is already available.
     */
    val binding: VB = javaClass.inflateBinding(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // CENTER is the only MaterialDialogConfigs value, so every dialog is centered; window is
        // nullable and is checked.
        if (config == MaterialDialogConfigs.CENTER) window?.setGravity(Gravity.CENTER)
        initView(savedInstanceState)
        initData(savedInstanceState)
        initEvent()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initEvent() {}

    /**
     * 先关闭弹窗再执行 action
     */
    fun dismissWithAction(action: (() -> Unit)?) {
        dismiss()
        action?.invoke()
    }
}
