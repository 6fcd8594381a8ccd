/*
 * One book search hit with a display-ready name, price, cover and awards text.
 */
package com.drarero.model

data class BookReplySearchBookItemBean(
    val awards: String,
    val showBookPrice: String,
    val showBookName: String,
    val rawText: String,
    val showBookCover: String,
    val id: Int
)
