package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

// 出版社精品教材：5本
data class PressBookItemBean(
    @SerializedName("ISBN")
    val isbn: String,
    val author: String,
    @SerializedName("book_id")
    val bookId: Int,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("book_version")
    val bookVersion: String,
    val cover: String,
    @SerializedName("is_collect")
    val collectFlag: Int, // 是否收藏
    @SerializedName("is_stylebook")
    val stylebookFlag: Int, // 是否精品教材
)
