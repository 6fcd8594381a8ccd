package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * 积分任务条目数据对象
 */
data class IntegralTaskItemBean(
    // 记录id
    val id: Int,

    val do_type: Int,

    // 完成状态 0-未完成 1-已完成
    @SerializedName("is_complate")
    val complete: Int,

    val task_limit: Int,

    // 任务获得积分数
    @SerializedName("task_points")
    val taskPoints: Int,

    val task_type: Int,

    val title: String,

    // 链接，可能为空
    @SerializedName("link_url")
    val linkUrl: String?
)
