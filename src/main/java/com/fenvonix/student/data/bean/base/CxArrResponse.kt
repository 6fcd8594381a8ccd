/*
 * Server envelope with an error code, a message and a CxListBean of T as data.
 */
package com.fenvonix.student.data.bean.base

import com.fenvonix.teacher.data.bean.base.CxListBean
import java.io.Serializable

data class CxArrResponse<T>(
    val error: Int,
    val msg: String,
    val data: CxListBean<T>,
) : Serializable
