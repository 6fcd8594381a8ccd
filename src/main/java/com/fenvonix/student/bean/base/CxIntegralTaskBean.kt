package com.fenvonix.student.bean.base

import com.google.gson.annotations.SerializedName

/**
 * 畅享币任务实例
 *
 * @property taskId Int
 * @property taskPoints Int
 * @property taskDone Int
 * @constructor
 */
data class CxIntegralTaskBean(
    @SerializedName("task_id")
    val taskId: Int,
    @SerializedName("task_points")
    val taskPoints: Int,
    @SerializedName("is_done")
    val taskDone: Int
)
