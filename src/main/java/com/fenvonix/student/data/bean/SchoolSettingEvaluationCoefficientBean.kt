package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * The school's share of an item's full score that one to five stars give.
 */
data class SchoolSettingEvaluationCoefficientBean(
    @SerializedName("one_star")
    val oneStar: Float,
    @SerializedName("two_star")
    val twoStar: Float,
    @SerializedName("three_star")
    val threeStar: Float,
    @SerializedName("four_star")
    val fourStar: Float,
    @SerializedName("five_star")
    val fiveStar: Float
)
