package com.fenvonix.teacher.data.bean

/**
 * @ClassName: FunctionEntranceFiveData
 * @Description: 首页五个入口
 */

data class FunctionEntranceFiveData(
    val name: String,
    val icon: Int,
    val activity: Class<*>? = null,
    val parameterStart: (() -> Unit)? = null,
    val needLogin: Boolean = false,
    var showRedTag: Boolean = false,
    var showNewTag: Boolean = false
)
