package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A book the user has evaluated in a semester, with the total score and its category.
 */
data class BookHaveEvaluationBean(
    @SerializedName("book_id")
    val id: Int,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("cover")
    val bookCover: String,
    @SerializedName("course_name")
    val bookAdapterCourse: String,
    @SerializedName("total_score")
    val score: Float,
    @SerializedName("score_type")
    val scoreType: Int
)
