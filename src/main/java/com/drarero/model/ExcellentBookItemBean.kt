/*
 * A book entry with bibliographic fields and level and award names. publishTime is a string here,
 * unlike the Long in BookSelectBookItemBean.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ExcellentBookItemBean(
    @SerializedName("ISBN") val isbn: String,
    @SerializedName("book_name") val bookName: String,
    val author: String,
    @SerializedName("press_name") val pressName: String,
    @SerializedName("publish_time") val publishTime: String,
    @SerializedName("book_level_name") val bookLevelName: String,
    @SerializedName("award_detail") val awardDetail: String,
    val cover: String,
    @SerializedName("book_id") val bookId: Int
)
