/*
 * Carries the paperCode that questionQuickToPaper replies with.
 */
package com.drarero.model

data class QuestionQuickToPaperBean(
    val paperCode: String
)
