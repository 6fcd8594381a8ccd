/*
 * Generic book list of type T with its task_info; data may be null.
 */
package com.drarero.model

import com.fenvonix.student.bean.base.CxIntegralTaskBean
import com.google.gson.annotations.SerializedName

data class SpecialBookParentBean<T>(
    @SerializedName("task_info") val taskInfo: CxIntegralTaskBean,
    val data: MutableList<T>?,
    val load: Int
)
