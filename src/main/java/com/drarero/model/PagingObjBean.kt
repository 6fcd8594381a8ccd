package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 *  支持data为对象，分页数据返回通用数据
 *
 * @property total Int
 * @property currentPage Int
 * @property pageSize Int
 * @property pageCount Int
 * @property records T
 * @constructor
 */
data class PagingObjBean<T>(
    val total: Int,
    @SerializedName(value = "current_page", alternate = ["current"]) val currentPage: Int,
    @SerializedName(value = "pageSize", alternate = ["limit", "per_page", "size"]) val pageSize: Int,
    @SerializedName(value = "last_page", alternate = ["pages"]) val pageCount: Int,
    @SerializedName(value = "data", alternate = ["records"]) val records: T?,
    val courseNameList: List<String>? = null,
    @SerializedName("personalise_flag") val personaliseFlag: Int = 0,
    @SerializedName("is_done") val taskDone: Int = 0,
    @SerializedName("task_id") val taskId: Int = 0,
    @SerializedName("task_points") val taskPoints: Int = 0
)
