/*
 * Holds the result of one completed evaluation: text, time, score, content, a list of EvaListItem
 * entries and the nested book info under book_info.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class HaveEvaluationDetailsBean(
    @SerializedName("result_text")
    val resultText: String,
    @SerializedName("eva_time")
    val evaTime: String,
    @SerializedName("total_score")
    val totalScore: Float,
    @SerializedName("score_type")
    val scoreType: Int,
    val content: String,
    @SerializedName("eva_list")
    val evaList: List<EvaListItem>,
    @SerializedName("book_info")
    val bookInfo: HaveEvaluationBookInfoBean
)
