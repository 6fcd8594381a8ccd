/*
 * Pairs a textbook category's name and id with a mutable selection flag.
 */
package com.fenvonix.student.bean.bookselect

data class TextbookClassifyData(
    val classifyName: String,
    val classifyId: String,
    var isSelect: Boolean = false
)
