package com.fenvonix.teacher.data.bean

/**
 * @ClassName: FunctionEntranceOneData
 * @Description: 功能入口一
 */

data class FunctionEntranceOneData(
    val functionName: String,
    val functionIcon: Int,
    val activity: Class<*>? = null,
    val needLogin: Boolean = false
)
