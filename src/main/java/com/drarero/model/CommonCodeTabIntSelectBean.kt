/*
 * Like CommonCodeTabIntBean, plus a mutable selection flag that starts false.
 */
package com.drarero.model

data class CommonCodeTabIntSelectBean(
    val showTitle: String,
    val code: Int,
    var selectStatus: Boolean = false
)
