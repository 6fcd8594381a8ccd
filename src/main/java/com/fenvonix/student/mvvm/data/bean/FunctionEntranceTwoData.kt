/*
 * Describes a function entry with integer background and icon values, a name and child name, and
 * an optional activity or start callback.
 */
package com.fenvonix.student.mvvm.data.bean

data class FunctionEntranceTwoData(
    val bg: Int,
    val icon: Int,
    val name: String,
    val childName: String,
    val activity: Class<*>? = null,
    val parameterStart: (() -> Unit)? = null
)
