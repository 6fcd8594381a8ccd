package com.drarero.model

import com.google.gson.annotations.SerializedName

data class StylebookInfoItemBean(
    val status: Int,
    @SerializedName("ISBN") val isbn: String,
    val id: Int,
    val cover: String,
    @SerializedName("press_name") val pressName: String,
    @SerializedName("status_name") val statusName: String,
    @SerializedName("book_name") val bookName: String,
    val author: String,
    @SerializedName("publish_date") val publishDate: String,
    val uniqueCode: String,
    @SerializedName("book_id") val bookId: Int
)
