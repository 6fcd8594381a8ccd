/*
 * Holds one textbook record as parsed fields, including its cover and count of uses.
 */
package com.fenvonix.student.bean.textbook

data class SBook(
    val ISBN: String,
    val author: String,
    val book_name: String,
    val cover: String,
    val original_price: String,
    val press_name: String,
    val publish_time: String,
    val used_num: Int
)
