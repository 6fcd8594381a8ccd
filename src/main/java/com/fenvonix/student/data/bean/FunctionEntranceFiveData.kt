package com.fenvonix.student.data.bean

/**
 * @param name 子功能名称
 * @param icon 子功能icon
 * @param activity 跳转页面
 * @param parameterStart 带参数执行操作
 */
data class FunctionEntranceFiveData(
    val name: String,
    val icon: Int,
    val activity: Class<*>? = null,
    val parameterStart: (() -> Unit)? = null,
    /** 登录后显示，否则会跳转登录 */
    val needLogin: Boolean = false,
)
