package com.drarero.base.binding

/**
 * 页面的中文名，标在 Activity/Fragment 上
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageName(val value: String)
