/*
 * Describes one recommended book parsed from JSON; the @SerializedName annotations keep each
 * renamed property bound to its original key, such as ISBN.
 */
package com.fenvonix.student.bean.textbook

import com.google.gson.annotations.SerializedName

data class RecommendBookItemBean(
    @SerializedName("book_id")
    val bookId:Int,
    @SerializedName("book_level")
    val bookLevel:Int,
    @SerializedName("book_name")
    val bookName:String,
    val cover:String,
    @SerializedName("press_name")
    val pressName:String,
    @SerializedName("press_id")
    val pressId:Int,
    @SerializedName("ISBN")
    val bookIsbn:String
)
