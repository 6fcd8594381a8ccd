package com.drarero.model

import com.fenvonix.teacher.bean.CxgResourceCommentParentItemBean
import com.fenvonix.student.bean.base.CxIntegralTaskBean
import com.google.gson.annotations.SerializedName

/**
 *Description 分页基类 T 当前列表项类型
 **/
data class PagingBean<T>(
    /** 总数 */
    @SerializedName(value = "total") val total: Int,
    /** 当前页码 */
    @SerializedName(value = "current", alternate = ["current_page"]) val currentPage: Int,
    /** 每页条数 */
    @SerializedName(value = "limit", alternate = ["pageSize", "per_page", "size"]) val pageSize: Int,
    /** 总页数 */
    @SerializedName(value = "last_page", alternate = ["pages"]) val pageCount: Int,
    /** 分页数据列表 */
    @SerializedName(
        value = "data",
        alternate = ["msg_list", "list", "records"]
    ) val records: MutableList<T>? = null,
    @SerializedName("is_done") val taskDone: Int = 0,
    @SerializedName("task_id") val taskId: Int = 0,
    @SerializedName("task_points") val taskPoints: Int = 0,
    @SerializedName("task_info") val taskInfo: CxIntegralTaskBean? = null,
    val ossDomain: String? = null,
    @SerializedName("batch_name") val batchName: String = "",
    @SerializedName("batch_id") val batchId: Int = 0,
    @SerializedName("parent_info") val parentInfo: CxgResourceCommentParentItemBean? = null,
    val allowApply: Int = 0,
    val load: Int = 0
)
