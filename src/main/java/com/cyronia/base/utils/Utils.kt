/*
 * Re-exports the base library's utility objects under this package, so legacy pages resolve these
 * names here while one implementation is shared.
 */
package com.cyronia.base.utils

/** 与 com.drarero.base.utils 中的同名工具相同 */
typealias GlideUtil = com.drarero.base.utils.GlideUtil
typealias LiveDataBus = com.drarero.base.utils.LiveDataBus
typealias SpanUtil = com.drarero.base.utils.SpanUtil
typealias Base64Utils = com.drarero.base.utils.Base64Utils
typealias ClipboardUtil = com.drarero.base.utils.ClipboardUtil

/** 旧页面只用到倒计时的两个方法，即 TimeUtils */
typealias DateUtils = TimeUtils
typealias AliyunUpLoadService = com.drarero.base.utils.AliyunUpLoadService
