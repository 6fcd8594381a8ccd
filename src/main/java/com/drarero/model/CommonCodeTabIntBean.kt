/*
 * A display title paired with an integer code.
 */
package com.drarero.model

data class CommonCodeTabIntBean(
    val showTitle: String,
    val code: Int
)
