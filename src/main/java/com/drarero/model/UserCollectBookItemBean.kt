/*
 * One collected book; publish_time is a Long here, while NewEditionBookItemBean keeps it as a
 * String.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class UserCollectBookItemBean(
    @SerializedName("ISBN") val isbn: String,
    @SerializedName("publish_time") val publishTime: Long,
    val cover: String,
    @SerializedName("book_name") val bookName: String,
    val author: String,
    @SerializedName("press_name") val pressName: String,
    @SerializedName("book_id") val bookId: Int
)
