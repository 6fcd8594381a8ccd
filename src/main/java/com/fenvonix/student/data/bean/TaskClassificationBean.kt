/*
 * Holds one category of point tasks parsed by Gson and derives two display strings from its
 * counts.
 */
package com.fenvonix.student.data.bean

import com.drarero.model.IntegralTaskItemBean
import com.google.gson.annotations.SerializedName

data class TaskClassificationBean(
    val describe: String,
    @SerializedName("total_task") val totalTaskCount: Int,
    @SerializedName("complate_num") val finishCount: Int,
    @SerializedName("general_total_points") val generalTotalPoints: Int,
    val list: MutableList<IntegralTaskItemBean>,
) {
    /**
     * Finished over total: finishCount 2 and totalTaskCount 5 give "2/5".
     */
    val taskProgress: String
        get() = "$finishCount/$totalTaskCount"
    val addIntegralCount: String
        get() = "已加$generalTotalPoints 积分"
}
