/*
 * A title and a name string with a mutable selection flag.
 */
package com.drarero.model

data class CommonCodeTabStringSelectBean(
    val showTitle: String,
    val showName: String,
    var selectStatus: Boolean = false
)
