package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * One item of the school's evaluation template; the user's score and stars are kept on it as the
 * user rates.
 */
data class SchoolBookEvaluationRatingBean(
    val id: Int,
    @SerializedName("title")
    val ratingTitle: String,
    @SerializedName("full_score")
    val itemFillScore: Int,
    var ratingScore: Float = 0f,
    var ratingStar: Int = 0
)
