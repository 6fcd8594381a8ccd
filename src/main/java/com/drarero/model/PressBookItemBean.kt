package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * 出版社图书列表Item
 */
data class PressBookItemBean (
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
        val collectFlag: Int,

        @SerializedName("is_stylebook")
        val stylebookFlag: Int,
        val title: String = "",
        val createUser: String = "",
        @SerializedName("publish_date") val publishDate: String = "",
        @SerializedName("press_name") val pressName: String = ""
)
