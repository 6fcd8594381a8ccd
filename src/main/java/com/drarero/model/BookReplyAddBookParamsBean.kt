/*
 * Nine integer values for a book. Gson writes and reads each one under the snake-case or
 * upper-case key named in its annotation, such as ISBN or cip_page.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class BookReplyAddBookParamsBean(
    @SerializedName("book_name") val bookName: Int,
    @SerializedName("ISBN") val isbn: Int,
    val author: Int,
    @SerializedName("press_id") val pressId: Int,
    @SerializedName("book_version") val bookVersion: Int,
    @SerializedName("publish_time") val publishTime: Int,
    @SerializedName("original_price") val originalPrice: Int,
    val cover: Int,
    @SerializedName("cip_page") val cipPage: Int
)
