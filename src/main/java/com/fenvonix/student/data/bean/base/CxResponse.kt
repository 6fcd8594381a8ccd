/*
 * Server envelope with only an error code and a message, and no payload.
 */
package com.fenvonix.student.data.bean.base

import java.io.Serializable

data class CxResponse(
    val error: Int,
    val msg: String,
) : Serializable
