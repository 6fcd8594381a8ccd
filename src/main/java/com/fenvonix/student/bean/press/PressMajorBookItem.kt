/*
 * Book row where publish_time is an Int, unlike BookData's String field.
 */
package com.fenvonix.student.bean.press

data class PressMajorBookItem(
    val book_id: Int,
    val book_name: String,
    val category_id: Int,
    val comment_count: Int,
    val cover: String,
    val is_top: Int,
    val isbn: String,
    val press_name: String,
    val publish_time: Int
)
