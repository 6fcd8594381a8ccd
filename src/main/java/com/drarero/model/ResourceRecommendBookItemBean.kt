/*
 * One book inside a resource recommendation; the ISBN, cover and author keys are read into fields
 * with a book prefix.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * pushTime and pressPk have no SerializedName, so their JSON keys must match the field names
 * exactly; pressPk is the only nullable field.
 */
data class ResourceRecommendBookItemBean(
    @SerializedName("book_id") val bookId: Int,
    @SerializedName("ISBN") val bookIsbn: String,
    @SerializedName("uniq_code") val uniqCode: String,
    @SerializedName("book_type") val bookType: Int,
    @SerializedName("cover") val bookCover: String,
    @SerializedName("author") val bookAuthor: String,
    val pushTime: String,
    @SerializedName("book_name") val bookName: String,
    @SerializedName("apply_id") val applyId: Int,
    val pressPk: String?,
    @SerializedName("press_id") val pressId: Int
)
