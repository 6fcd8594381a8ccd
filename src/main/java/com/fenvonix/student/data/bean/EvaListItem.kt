package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * One rated item of a finished evaluation: the stars given, the score they made and the item's
 * full score.
 */
data class EvaListItem(
    val title: String,
    val star: Int,
    val score: Float,
    @SerializedName("base_score")
    val baseScore: Int
)
