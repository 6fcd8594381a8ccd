package com.fenvonix.student.data.bean

/**
 * One rated item as the evaluation is submitted (sent as JSON under these names).
 */
data class ConfirmEvaluationBean(
    val template_id: Int,
    val ratingScore: Float,
    val ratingStar: Int
)
