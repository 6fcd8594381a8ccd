/*
 * Server envelope carrying an error code, a message and a single T payload.
 */
package com.fenvonix.student.data.bean.base

import java.io.Serializable

data class CxObjResponse<T>(
    val error: Int,
    val msg: String,
    val data: T,
) : Serializable
