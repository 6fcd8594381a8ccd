package com.drarero.base.binding

/** 页面的中文名，即 com.drarero.interface1.PageName */
typealias PageName = com.drarero.interface1.PageName
