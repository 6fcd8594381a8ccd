package com.fenvonix.teacher.util

/**
 * 页面间的消息总线 of the base layer.
 */
typealias LiveDataBus = com.drarero.base.utils.LiveDataBus
