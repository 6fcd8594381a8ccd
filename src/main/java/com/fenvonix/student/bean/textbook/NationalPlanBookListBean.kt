/*
 * Wraps a national-plan book list response: a load value, the task_info object and the
 * NationalPlanBookItemBean entries.
 */
package com.fenvonix.student.bean.textbook

import com.fenvonix.student.bean.base.CxIntegralTaskBean
import com.google.gson.annotations.SerializedName

data class NationalPlanBookListBean(
    val load: Int,
    @SerializedName("task_info")
    val taskInfo: CxIntegralTaskBean,
    val data: List<NationalPlanBookItemBean>
)
