/*
 * Describes a function entry by name and integer icon, with an optional activity class.
 */
package com.fenvonix.student.mvvm.data.bean

data class FunctionEntranceOneData(
    val functionName: String,
    val functionIcon: Int,
    val activity: Class<*>? = null
)
