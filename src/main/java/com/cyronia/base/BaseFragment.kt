package com.cyronia.base

/** 与 com.drarero.base.binding.BaseBindingFragment 相同 */
typealias BaseFragment<VB> = com.drarero.base.binding.BaseBindingFragment<VB>
