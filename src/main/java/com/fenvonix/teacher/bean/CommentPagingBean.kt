/*
 * Maps one page of a paged JSON reply, generic in its record type, with Gson accepting several key
 * spellings for each count and for the list.
 */
package com.fenvonix.teacher.bean

import com.google.gson.annotations.SerializedName

data class CommentPagingBean<T>(
        @SerializedName(value = "total", alternate = ["count"])
        val total: Int,
        @SerializedName(value = "current", alternate = ["current_page", "curPage", "currentPage"])
        val currentPage: Int,
        @SerializedName(value = "limit", alternate = ["pageSize", "per_page", "size"])
        val pageSize: Int,
        @SerializedName(value = "last_page", alternate = ["pages", "total_page", "lastPage"])
        val pageCount: Int,
        @SerializedName(value = "data", alternate = ["msg_list", "list", "records", "child_list"])
        val records: List<T>? = null,
        @SerializedName(value = "all_total")
        val allTotal: Int,
        @SerializedName(value = "parent_info")
        val parentInfo: CxgResourceCommentParentItemBean? = null
)
