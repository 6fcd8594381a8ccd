/*
 * Holds one book record read by Gson; annotated fields map snake-case keys, ISBN reads "ISBN", and
 * joinStake is the only mutable field.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class BookItemBean(
    val id: Int,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("ISBN")
    val isbn: String,
    val cover: String,
    val author: String,
    @SerializedName("press_name")
    val pressName: String,

    @SerializedName("is_have")
    var joinStake: Int = 0
)
