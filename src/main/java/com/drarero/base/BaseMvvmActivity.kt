package com.drarero.base

import androidx.viewbinding.ViewBinding
import com.drarero.base.binding.BaseBindingActivity

/**
 * 带视图绑定、由 ViewModel 供数的页面基类
 */
abstract class BaseMvvmActivity<VB : ViewBinding> : BaseBindingActivity<VB>()
