package com.fenvonix.student.data.bean

/**
 * A book-classify switch of the textbook search: its name, the request parameter it sets, and
 * whether it is on.
 */
data class BookClassifyData(
    val classifyName: String,
    val param: String,
    var stake: Boolean = false
)
