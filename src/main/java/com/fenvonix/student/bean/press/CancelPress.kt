/*
 * Holds one cancel flag, false unless set at construction.
 */
package com.fenvonix.student.bean.press

data class CancelPress(
    val cancel: Boolean = false
)
