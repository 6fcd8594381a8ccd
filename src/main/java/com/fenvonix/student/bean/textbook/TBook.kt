/*
 * Holds one textbook record with the same eight fields as SBook, kept separately.
 */
package com.fenvonix.student.bean.textbook

data class TBook(
    val ISBN: String,
    val author: String,
    val book_name: String,
    val cover: String,
    val original_price: String,
    val press_name: String,
    val publish_time: String,
    val used_num: Int
)
