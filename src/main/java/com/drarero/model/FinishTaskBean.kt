package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * 完成任务响应体
 */
data class FinishTaskBean(// 获得积分
    @SerializedName("points_title") val pointsTitle: String?,
    @SerializedName("points_num") val pointsNum: Int, // 任务id
    @SerializedName("list_id") val listId: Int
)
