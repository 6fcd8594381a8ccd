/*
 * One book in the home-page search results; is_new_version and is_excellent arrive as Int flags
 * rather than as Booleans.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class SearchBookItemBean(
    @SerializedName("book_name") val bookName: String,
    @SerializedName("ISBN") val isbn: String,
    @SerializedName("press_name") val pressName: String,
    @SerializedName("book_id") val bookId: Int,
    val cover: String,
    val author: String,
    @SerializedName("is_new_version") val newVersionStatus: Int,
    @SerializedName("is_excellent") val excellentStatus: Int
)
