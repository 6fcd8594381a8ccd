/*
 * Carries a book's descriptive, classification and pricing details as Gson maps them from
 * snake_case JSON keys; both prices stay strings, so arithmetic on them needs parsing first.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so a key missing from the JSON can leave a non-null String
 * property holding null.
 */
data class BookBaseInfoBean(
    val author: String,
    val brief: String,
    @SerializedName("classify_id")
    val classifyId: Int,
    @SerializedName("classify_sub_title")
    val classifySubTitle: String,
    @SerializedName("classify_title")
    val classifyTitle: String,
    val cover: String,
    @SerializedName("discount_price")
    val discountPrice: String,
    @SerializedName("is_probation")
    val probationStake: Int,
    val isbn: String,
    @SerializedName("pre_end_page")
    val preEndPage: Int,
    @SerializedName("pre_start_page")
    val preStartPage: Int,
    @SerializedName("press_name")
    val pressName: String,
    val price: String,
    @SerializedName("pub_date")
    val pubDate: String,
    val title: String
)
