/*
 * A code, a judgment type and a display name.
 */
package com.drarero.model

data class ErrorQuestionTypeItemBean(
    val code: Int,
    val judgmentType: Int,
    val displayName: String
)
