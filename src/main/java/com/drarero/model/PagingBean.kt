package com.drarero.model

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
    ) val records: List<T>? = null
)
