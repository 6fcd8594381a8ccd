/*
 * An id and a title for one common question.
 */
package com.drarero.model

data class FeedbackQuestionItemModel(
    val id: Int,
    val title: String
)
