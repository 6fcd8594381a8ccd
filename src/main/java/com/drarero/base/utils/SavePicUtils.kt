package com.drarero.base.utils

/** 保存网络图片到相册即应用的 SavePicUtils */
typealias SavePicUtils = com.fenvonix.student.util.SavePicUtils
