/*
 * Reply to selecting a book; course_book_id arrives as a String, not an Int.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class SelectCurrentBookResultBean(
    val message: String,
    val error: Int,
    @SerializedName("course_book_id") val courseBookId: String,
    val needEvaluateStatus: Int
)
