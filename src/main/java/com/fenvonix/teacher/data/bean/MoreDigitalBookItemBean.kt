/*
 * Holds one digital book entry parsed by Gson, with each property bound to its JSON key by
 * SerializedName; price is a BigDecimal, so decimal amounts avoid floating-point rounding.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Only joinBookSelfStake, read from is_join_bookshelf, is a var, so it can be updated in place
 * after parsing.
 */
data class MoreDigitalBookItemBean(
    @SerializedName("book_id")
    val bookId: Int,
    @SerializedName("active_type")
    val activeType: Int,
    @SerializedName("author")
    val author: String,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("price")
    val price: BigDecimal,
    @SerializedName("status")
    val status: Int,
    @SerializedName("uniqCode")
    val uniqCode: String,
    //出版社
    @SerializedName("press_name")
    val pressName: String,
    @SerializedName("is_published")
    val bookPublishedStatus: Int,
    @SerializedName("is_join_bookshelf")
    var joinBookSelfStake: Int,
    //收藏量
    @SerializedName("collect_count")
    val collectCount: Int,
    @SerializedName("major_object")
    val majorObject: String,
    @SerializedName("suit_object")
    val suitObject: String,
)
