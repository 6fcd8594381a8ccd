/*
 * A book that may be in a book list. joinStake reads is_have and is mutable, so it can change
 * after parsing.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class JoinBooklistBookItemBean(
    @SerializedName("is_have") var joinStake: Int,
    @SerializedName("ISBN") val isbn: String,
    @SerializedName("book_id") val bookId: Int,
    val id: Int,
    val cover: String,
    @SerializedName("book_name") val bookName: String,
    @SerializedName("press_name") val pressName: String
)
