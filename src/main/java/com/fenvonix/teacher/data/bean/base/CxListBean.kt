/*
 * Holds one page of items with its paging counters; the items may arrive under the data, msg_list
 * or list key.
 */
package com.fenvonix.teacher.data.bean.base

import com.google.gson.annotations.SerializedName

data class CxListBean<T>(
    val total: Int,
    val current_page: Int,
    val pageSize: Int,
    val last_page: Int,
    @SerializedName(value = "data", alternate = ["msg_list", "list"]) val data: List<T>,
)
