/*
 * Holds one entry's background, icon and labels, plus an optional target Activity or start
 * callback.
 */
package com.fenvonix.teacher.data.bean

data class FunctionEntranceTwoData(
    val bg: Int,
    val icon: Int,
    val name: String,
    val childName: String,
    val activity: Class<*>? = null,
    val parameterStart: (() -> Unit)? = null
)
