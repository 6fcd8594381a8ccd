package com.fenvonix.teacher.util

/**
 * 文件工具 of the base layer (paths of content and file Uris, file types).
 */
typealias FileUtils = com.drarero.base.utils.FileUtils
