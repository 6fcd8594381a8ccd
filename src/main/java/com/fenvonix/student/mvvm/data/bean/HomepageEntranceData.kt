/*
 * One homepage entry, with an optional Activity class or launch callback; both default to null.
 */
package com.fenvonix.student.mvvm.data.bean

data class HomepageEntranceData(
        val name: String,
        val icon: Int,
        val newOnline: Boolean = false,
        val activity: Class<*>?=null,
        val parameterStart:(()->Unit)?=null,
)
