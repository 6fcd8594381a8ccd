/*
 * Holds one new-book entry read by Gson, with SerializedName mapping the snake_case and ISBN keys
 * onto camelCase properties.
 */
package com.fenvonix.student.bean.textbook

import com.google.gson.annotations.SerializedName

/**
 * Unlike NationalPlanBookItemBean, id, collectNum and viewNum are ints here; bookId defaults to 0.
 */
data class NewBookItemBean(
    @SerializedName("ISBN")
    val isbn: String,
    val author: String,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("collect_num")
    val collectNum: Int,
    val cover: String,
    val id: Int,
    @SerializedName("press_name")
    val pressName: String,
    @SerializedName("publish_time")
    val publishTime: String,
    @SerializedName("suit_obj_name")
    val suitObjName: String,
    @SerializedName("view_num")
    val viewNum: Int,
    @SerializedName("book_id") val bookId: Int = 0
)
