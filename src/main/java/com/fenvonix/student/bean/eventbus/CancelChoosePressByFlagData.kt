/*
 * Carries a flag together with a cancel switch that defaults to true.
 */
package com.fenvonix.student.bean.eventbus

data class CancelChoosePressByFlagData(
    var flag: Int,
    val cancel: Boolean = true
)
