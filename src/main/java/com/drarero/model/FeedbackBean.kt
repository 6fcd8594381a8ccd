package com.drarero.model

data class FeedbackBean(
    val feedbackList: MutableList<UserFeedbackItemBean>,
    val problemClassifyList: MutableList<ProblemClassifyItemBean>,
    val commonProblemList: MutableList<FeedbackQuestionItemModel>
)
