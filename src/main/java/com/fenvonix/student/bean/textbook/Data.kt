/*
 * Groups one list of Default entries with two separate lists of Book entries.
 */
package com.fenvonix.student.bean.textbook

data class Data(
    val default_list: List<Default>,
    val s_book_list: List<Book>,
    val t_book_list: List<Book>
)
