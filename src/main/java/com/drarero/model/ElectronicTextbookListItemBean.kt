/*
 * An electronic textbook row with its ebook_url link, author, press and cover.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ElectronicTextbookListItemBean(
    @SerializedName("book_name") val bookName: String,
    @SerializedName("ebook_url") val ebookUrl: String,
    val author: String,
    @SerializedName("press_name") val pressName: String,
    val cover: String
)
