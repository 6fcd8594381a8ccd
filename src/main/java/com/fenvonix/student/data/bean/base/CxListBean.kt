/*
 * One page of T items with totals; Gson reads the items from the data, msg_list or list key.
 */
package com.fenvonix.student.data.bean.base

import com.google.gson.annotations.SerializedName

data class CxListBean<out T>(
    val total: Int,
    val current_page: Int,
    val pageSize: Int,
    val last_page: Int,
    @SerializedName(value = "data", alternate = ["msg_list", "list"])
    val data: List<T>,
)
