/*
 * Holds one collected online course, in which only price is declared nullable.
 */
package com.drarero.network.data

data class UserCollectOnlineCourseItemBean(
    val id: Int,
    val title: String,
    val cover: String,
    val price: String?
)
