/*
 * One book in a comparison. Here excellentLevel and supResource are strings, while
 * CompareBookHighlightFieldsBean holds integers under the same names, so values from the two
 * differ in type. ISBN, book_id, teacher_num and similar keys are renamed, while newShapeStatus,
 * schoolUseStatus and schoolNum keep camel case.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CompareBookItemBean(
    @SerializedName("ISBN") val isbn: String,
    @SerializedName("book_id") val bookId: Int,
    @SerializedName("uniq_code") val uniqCode: String,
    @SerializedName("book_type") val bookType: Int,
    @SerializedName("cover") val bookCover: String,
    @SerializedName("book_name") val bookName: String,
    @SerializedName("press_name") val pressName: String,
    val author: String,
    @SerializedName("book_version") val bookVersion: String,
    @SerializedName("excellent_level") val excellentLevel: String,
    @SerializedName("excellent_name") val excellentName: String,
    @SerializedName("pub_date") val pubDate: String,
    val supResource: String,
    val newShapeStatus: Int,
    val schoolUseStatus: Int,
    val schoolNum: Int,
    @SerializedName("teacher_num") val teacherNum: Int
)
