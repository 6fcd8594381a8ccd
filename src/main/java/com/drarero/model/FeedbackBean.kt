/*
 * Three lists read from feedback_list, classify_list and question_list: feedback items, problem
 * classifications and common questions.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class FeedbackBean(
    @SerializedName("feedback_list") val feedbackList: MutableList<UserFeedbackItemBean>,
    @SerializedName("classify_list") val problemClassifyList: MutableList<ProblemClassifyItemBean>,
    @SerializedName("question_list") val commonProblemList: MutableList<FeedbackQuestionItemModel>
)
