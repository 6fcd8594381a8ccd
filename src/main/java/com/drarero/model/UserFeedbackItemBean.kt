package com.drarero.model

data class UserFeedbackItemBean(
    val replay: Int,
    val content: String,
    val read: Int
)
