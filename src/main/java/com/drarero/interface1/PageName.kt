package com.drarero.interface1

/**
 * The name of a screen, as people read it (e.g. "教材详情"), put on its activity or fragment class.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageName(val value: String)
