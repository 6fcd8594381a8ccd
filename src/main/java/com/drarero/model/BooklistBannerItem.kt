/*
 * A banner picture address and a link. Unlike Banner, it has no title.
 */
package com.drarero.model

data class BooklistBannerItem(
    val img: String,
    val url: String
)
