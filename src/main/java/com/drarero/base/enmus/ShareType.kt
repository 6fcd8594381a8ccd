package com.drarero.base.enmus

/** 分享类型即应用的 ShareType */
typealias ShareType = com.fenvonix.teacher.bean.enums.ShareType
