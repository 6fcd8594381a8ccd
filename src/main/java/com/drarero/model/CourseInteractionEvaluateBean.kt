package com.drarero.model

data class CourseInteractionEvaluateBean(
    val evaluateStatus: Int,
    val mark: String,
    val comment: String?
)
