/*
 * A title and description with a mutable star count that starts at zero.
 */
package com.drarero.model

data class BookEvaluateBean(
    val title: String,
    val des: String,
    var starCount: Int = 0
)
