package com.cyronia.base.annotations

/** 与 com.drarero.base.binding.PageName 相同 */
typealias PageName = com.drarero.base.binding.PageName
