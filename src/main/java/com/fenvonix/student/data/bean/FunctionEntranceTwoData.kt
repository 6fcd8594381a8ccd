/*
 * Holds one drawer entry's background, icon, name and description, plus an optional target page or
 * action.
 */
package com.fenvonix.student.data.bean

data class FunctionEntranceTwoData(
    /**子抽屉背景*/
    val bg: Int,
    /**子功能图标*/
    val icon: Int,
    /**子功能名称 */
    val name: String,
    /** 子功能描述 */
    val childName: String,
    /**跳转页面*/
    val activity: Class<*>? = null,
    /**带参数执行操作*/
    val parameterStart: (() -> Unit)? = null,
)
