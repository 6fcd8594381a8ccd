/*
 * Gson-mapped press totals: book counts plus two application figures.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * totalApply90 and totalApply7 read total_apply and total_verify; totalApply7 is a String, unlike
 * the Int counts.
 */
data class PressTotalInfo(
    @SerializedName("total_apply")
    val totalApply90: Int,
    @SerializedName("total_book")
    val totalBookCount: Int,
    @SerializedName("total_excellent_book")
    val excellentBookCount: Int,
    @SerializedName("total_new_book")
    val newBookCount: Int,
    @SerializedName("total_style_book")
    val totalStyleBookCount: Int,
    @SerializedName("total_verify")
    val totalApply7: String
)
