/*
 * Holds one textbook category with a mutable selection flag.
 */
package com.fenvonix.teacher.bean.bookselect

data class TextbookClassifyData(
    val classifyName: String,
    val classifyId: Int,
    var isSelect: Boolean = false
)
