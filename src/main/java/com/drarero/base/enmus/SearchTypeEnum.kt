package com.drarero.base.enmus

/** 搜索类型即应用的 SearchTypeEnum */
typealias SearchTypeEnum = com.fenvonix.teacher.bean.enums.SearchTypeEnum
