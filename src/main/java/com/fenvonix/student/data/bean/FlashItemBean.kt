/*
 * Gives Gson a fixed shape for one JSON item that describes a book with flash, press, author,
 * count and apply-limit values. Each property reads the JSON key named in its @SerializedName, so
 * a Kotlin property can be renamed freely, but its key must stay matched to the JSON.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is declared non-null, and the flag-like keys differ in type: is_politic,
 * is_flash_user and is_stylebook are Int, while is_like and is_stylebook_apply are String, as are
 * both price fields, so any type change must match what the JSON sends; ISBN is the only uppercase
 * key.
 */
data class FlashItemBean(
    @SerializedName("original_price")
    val originalPrice: String,
    @SerializedName("flash_url")
    val flashUrl: String,
    @SerializedName("flash_brief")
    val flashBrief: String,
    @SerializedName("is_politic")
    val isPolitic: Int,
    @SerializedName("is_stylebook_apply")
    val isStylebookApply: String,
    @SerializedName("once_apply_max_sum")
    val onceApplyMaxSum: Int,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("comment_sum")
    val commentSum: Int,
    @SerializedName("press_name")
    val pressName: String,
    @SerializedName("link_uuid")
    val linkUuid: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("last_apply_day")
    val lastApplyDay: Int,
    @SerializedName("current_item")
    val currentItem: Int,
    @SerializedName("flash_cover")
    val flashCover: String,
    @SerializedName("ISBN")
    val isbn: String,
    @SerializedName("is_like")
    val isLike: String,
    @SerializedName("publish_time")
    val publishTime: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_flash_user")
    val isFlashUser: Int,
    @SerializedName("like_sum")
    val likeSum: Int,
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("flash_title")
    val flashTitle: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("style_max_price")
    val styleMaxPrice: String,
    @SerializedName("year_apply_max")
    val yearApplyMax: Int,
    @SerializedName("book_id")
    val bookId: Int,
    @SerializedName("link_type")
    val linkType: Int,
    @SerializedName("flash_duration")
    val flashDuration: Int,
    @SerializedName("press_id")
    val pressId: Int,
    @SerializedName("view_sum")
    val viewSum: Int,
    @SerializedName("is_stylebook")
    val isStylebook: Int
)
