/*
 * Paging metadata parsed by Gson: item count, page size, total pages and the current page, which
 * is kept as text.
 */
package com.fenvonix.teacher.bean.quickbook

import com.google.gson.annotations.SerializedName

data class MyApplyStyleBookPageBean (

    @SerializedName(value = "count")
    val count : Int,
    @SerializedName(value = "curPage")
    val curPage : String,
    @SerializedName(value = "limit")
    val limit : Int,
    @SerializedName("total_page")
    val totalPage : Int
)
