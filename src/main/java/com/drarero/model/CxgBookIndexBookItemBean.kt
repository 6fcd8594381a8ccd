/*
 * A book row with a usage count and status flags read from is_ keys, such as newVersionStatus from
 * is_new_version. itemType is mutable and has no annotation, so it can be set after parsing.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CxgBookIndexBookItemBean(
    @SerializedName("ISBN") val isbn: String,
    val usedNum: Int,
    @SerializedName("book_name") val bookName: String,
    val author: String,
    @SerializedName("press_name") val pressName: String,
    val cover: String,
    @SerializedName("is_new_version") val newVersionStatus: Int,
    val excellent: Int,
    @SerializedName("is_new_pattern") val newPatternStatus: Int,
    @SerializedName("is_digital") val digitalStatus: Int,
    var itemType: Int,
    @SerializedName("book_id") val bookId: Int
)
