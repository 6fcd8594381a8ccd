/*
 * Names one supporting resource returned for a press's recommended book.
 */
package com.drarero.model

data class SupportResourceItemBean(
    val resourceName: String
)
