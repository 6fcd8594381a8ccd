/*
 * Holds one answer's title and describes text; the JSON keys match the field names.
 */
package com.drarero.model

data class QuestionAnswerBean(
    val title: String,
    val describes: String
)
