package com.fenvonix.student.data.bean

/**
 * @param functionName 功能名称
 * @param functionIcon 功能icon
 * @param activity 跳转页面
 * @param needLogin 登录后显示，否则会跳转登录
 */
data class FunctionEntranceOneData(
    val functionName: String,
    val functionIcon: Int,
    val activity: Class<*>? = null,
    /** 登录后显示，否则会跳转登录 */
    val needLogin: Boolean = false,
)
