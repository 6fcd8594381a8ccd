/*
 * Holds one collected e-book; with no @SerializedName, each JSON key must equal its property name.
 */
package com.drarero.network.data

data class UserCollectEbookItemBean(
    val id: String,
    val title: String,
    val cover: String,
    val author: String
)
