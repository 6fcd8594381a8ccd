package com.drarero.base

import androidx.viewbinding.ViewBinding
import com.drarero.base.binding.BaseBindingActivity

/**
 * 带视图绑定的页面基类
 */
abstract class BaseActivity<VB : ViewBinding> : BaseBindingActivity<VB>()
