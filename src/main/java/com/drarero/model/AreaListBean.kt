/*
 * Gson model of one area: an integer id and its name.
 */
package com.drarero.model

data class AreaListBean(
    val id: Int,
    val name: String
)
