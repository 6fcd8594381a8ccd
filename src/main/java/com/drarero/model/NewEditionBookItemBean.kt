/*
 * Describes one book of the new-edition list as decoded from JSON; ISBN, press name and publish
 * time are the only nullable fields.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class NewEditionBookItemBean(
    @SerializedName("ISBN") val isbn: String?,
    val author: String,
    @SerializedName("press_name") val pressName: String?,
    @SerializedName("publish_time") val publishTime: String?,
    val cover: String,
    @SerializedName("book_name") val bookName: String,
    @SerializedName("book_id") val bookId: Int
)
