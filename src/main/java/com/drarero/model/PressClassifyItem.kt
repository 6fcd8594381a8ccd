package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * 出版社分类实体类
 * 某版分销主页 分类列表
 */
data class PressClassifyItem (
        @SerializedName("book_type_id")
        val bookTypeId: Int,
        val title: String,

        @SerializedName("child_list")
        val childList: MutableList<PressClassifyItem>? = null
)
