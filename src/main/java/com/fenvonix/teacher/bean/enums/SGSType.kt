package com.fenvonix.teacher.bean.enums

/**
 * 认证状态 of [com.fenvonix.teacher.enums.SGSType].
 */
typealias SGSType = com.fenvonix.teacher.enums.SGSType
