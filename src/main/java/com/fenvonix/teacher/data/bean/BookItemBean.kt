/*
 * Describes one book entry parsed by Gson, including the uppercase ISBN key; joinStake, read from
 * is_have, is the only var, so it can change after parsing.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

data class BookItemBean(
    val id: Int,
    @SerializedName("book_id")
    val bookId: Int,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("ISBN")
    val isbn: String,
    val cover: String,
    val author: String,
    @SerializedName("press_name")
    val pressName: String,
    @SerializedName("is_have")
    var joinStake : Int = 0
)
