/*
 * An evaluation: a status, an integer mark, and a comment that may be null.
 */
package com.drarero.model

data class CourseInteractionEvaluateBean(
    val evaluateStatus: Int,
    val mark: Int,
    val comment: String?
)
