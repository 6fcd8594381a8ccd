/*
 * A quick search item with name, ISBN, keyword, id and book_id.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class HomeSearchQuickItemBean(
    val name: String,
    @SerializedName("ISBN") val isbn: String,
    val keyword: String,
    val id: Int,
    @SerializedName("book_id") val bookId: Int
)
