package com.fenvonix.teacher.base

/**
 * The screens' base activity of the base layer.
 */
typealias BaseActivity<VB> = com.drarero.base.BaseActivity<VB>
