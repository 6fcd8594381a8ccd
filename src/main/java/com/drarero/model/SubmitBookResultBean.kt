/*
 * Reply to a book submission: an error code with optional ensure and message texts.
 */
package com.drarero.model

data class SubmitBookResultBean(
    val ensure: String?,
    val message: String?,
    val error: Int
)
