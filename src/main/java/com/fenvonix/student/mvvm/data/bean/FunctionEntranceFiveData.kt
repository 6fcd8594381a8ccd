/*
 * Describes a labelled function entry with an integer icon; its activity class and start callback
 * are optional, and needLogin defaults to false.
 */
package com.fenvonix.student.mvvm.data.bean

data class FunctionEntranceFiveData(
    val name: String,
    val icon: Int,
    val activity: Class<*>? = null,
    val parameterStart: (() -> Unit)? = null,
    val needLogin: Boolean = false
)
