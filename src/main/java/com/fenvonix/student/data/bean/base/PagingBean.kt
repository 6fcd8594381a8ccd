/*
 * Page of records that Gson fills from several alternative key spellings, so differently named
 * server paging fields map onto one type; records is nullable.
 */
package com.fenvonix.student.data.bean.base

import com.google.gson.annotations.SerializedName

data class PagingBean<T>(
    @SerializedName("total") val total: Int,
    @SerializedName(value = "current", alternate = ["current_page"]) val currentPage: Int,
    @SerializedName(value = "limit", alternate = ["pageSize", "per_page", "size"]) val pageSize: Int,
    @SerializedName(value = "last_page", alternate = ["pages"]) val pageCount: Int,
    @SerializedName(value = "data", alternate = ["msg_list", "list", "records"]) val records: List<T>? = null
)
