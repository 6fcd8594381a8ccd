package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

// 出版社推荐书单
data class PressBookListItemBean(
    @SerializedName("collect_num")
    val collectNum: Int,
    val cover: String,
    val id: Int,
    @SerializedName("suit_obj")
    val suiObj: Int,
    @SerializedName("meta_attr")
    val metaAttr: String,
    @SerializedName("sub_title")
    val subTitle: String,
    val title: String,
    @SerializedName("total_book_num")
    val totalBookNum: Int,
    @SerializedName("view_num")
    val viewNum: Int,
    @SerializedName("press_name")
    val pressName: String
)
