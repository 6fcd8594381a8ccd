package com.drarero.model

import com.google.gson.annotations.SerializedName

data class SpecialBookParentBean<T>(
    @SerializedName("task_info") val taskInfo: TaskInfo,
    val data: T?
) {

    data class TaskInfo(
        @SerializedName("is_done") val taskDone: String,
        @SerializedName("task_id") val taskId: Int,
        @SerializedName("task_points") val taskPoints: Int
    )
}
