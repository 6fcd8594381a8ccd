package com.drarero.base.utils

/** 版本比较即应用的 VersionUtils */
typealias VersionUtils = com.fenvonix.teacher.util.VersionUtils
