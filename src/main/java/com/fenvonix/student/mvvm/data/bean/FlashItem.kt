/*
 * Holds one flash entry for a book as Gson reads it from JSON: the book's identity and publisher,
 * its view, like and comment counts, and the flash's title, cover, duration and current position.
 */
package com.fenvonix.student.mvvm.data.bean

import com.google.gson.annotations.SerializedName

data class FlashItem(
    val id: Int,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("type")
    val bookType: Int,
    @SerializedName("comment_sum")
    val commentSum: Int,
    @SerializedName("press_name")
    val pressName: String,
    @SerializedName("link_uuid")
    val linkUuid: String,
    val cover: String,
    @SerializedName("current_item")
    val currentItem: Int,
    @SerializedName("flash_cover")
    val flashCover: String,
    @SerializedName("ISBN")
    val bookIsbn: String,
    @SerializedName("publish_time")
    val publishTime: String,
    @SerializedName("like_sum")
    val likeSum: Int,
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("flash_title")
    val flashTitle: String,
    val author: String,
    @SerializedName("book_id")
    val bookId: Int,
    @SerializedName("link_type")
    val linkType: Int,
    @SerializedName("flash_duration")
    val flashDuration: Int,
    @SerializedName("press_id")
    val pressId: Int,
    @SerializedName("view_sum")
    val viewSum: Int
)
