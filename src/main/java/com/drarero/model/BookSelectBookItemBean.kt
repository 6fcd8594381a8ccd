/*
 * A selectable book with its bibliographic data, level, award and batch names, and several integer
 * status flags read under their camel-case keys.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * bookNewIsbn is the only nullable property, so new_isbn may be missing. publishTime is a Long, so
 * publish_time arrives as a number and not as a date string.
 */
data class BookSelectBookItemBean(
    @SerializedName("book_id") val bookId: Int,
    @SerializedName("ISBN") val isbn: String,
    @SerializedName("book_name") val bookName: String,
    @SerializedName("new_isbn") val bookNewIsbn: String?,
    val author: String,
    @SerializedName("press_name") val pressName: String,
    val bookOriginalPrice: String,
    @SerializedName("publish_time") val publishTime: Long,
    @SerializedName("book_level_name") val bookLevelName: String,
    @SerializedName("award_detail") val awardDetail: String,
    @SerializedName("select_batch_name") val selectBatchName: String,
    val linkResStatus: Int,
    val cover: String,
    val overseasStatus: Int,
    val bookSaleStatus: Int,
    val caStatus: Int,
    val selfEditFlag: Int,
    @SerializedName("course_book_id") val courseBookId: String,
    val needReplenishInfoStatus: Int
)
