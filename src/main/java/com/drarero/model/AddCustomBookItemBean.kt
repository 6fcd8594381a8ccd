/*
 * Gson model of one book row: ISBN, name, author and original price as strings, with book_id and
 * id as separate integers.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class AddCustomBookItemBean(
    @SerializedName("ISBN") val isbn: String,
    @SerializedName("book_name") val bookName: String,
    val author: String,
    @SerializedName("original_price") val originalPrice: String,
    @SerializedName("book_id") val bookId: Int,
    val id: Int
)
