/*
 * Holds one recommended digital book decoded by Gson. Its snake_case keys map through
 * @SerializedName, while cover and author must match their JSON keys directly.
 */
package com.drarero.network.data

import com.google.gson.annotations.SerializedName

data class RecommendDigitalBookItemBean(
    @SerializedName("uniq_code") val uniqCode: String,
    @SerializedName("book_id") val bookId: Int,
    val cover: String,
    @SerializedName("book_name") val bookName: String,
    @SerializedName("press_name") val pressName: String,
    val author: String
)
