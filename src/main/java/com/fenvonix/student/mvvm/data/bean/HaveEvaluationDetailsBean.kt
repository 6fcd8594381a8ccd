/*
 * Holds one evaluation's details as Gson parses them: annotated properties come from the
 * snake_case key in @SerializedName, while content is read under its own name.
 */
package com.fenvonix.student.mvvm.data.bean

import com.google.gson.annotations.SerializedName

data class HaveEvaluationDetailsBean(
        @SerializedName("result_text") val resultText: String,
        @SerializedName("eva_time") val evaTime: String,
        @SerializedName("total_score") val totalScore: Float,
        @SerializedName("score_type") val scoreType: Int,
        val content: String,
        @SerializedName("eva_list") val evaList: List<EvaListItem>,
        @SerializedName("book_info") val bookInfo: HaveEvaluationBookInfoBean
)
