/*
 * Wraps a single integer verification code read from a response.
 */
package com.fenvonix.teacher.data.bean

data class VCodeBean(
    val vcode: Int,
)
