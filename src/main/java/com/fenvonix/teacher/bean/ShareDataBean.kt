package com.fenvonix.teacher.bean

import com.google.gson.annotations.SerializedName

/**
 * 网页的分享信息, as the page's getShareinfo() hands it over; a task id above 0 marks a sharing task.
 */
data class ShareDataBean(
    val title: String? = null,
    val describe: String? = null,
    @SerializedName("task_id") val taskId: Int = 0
)
