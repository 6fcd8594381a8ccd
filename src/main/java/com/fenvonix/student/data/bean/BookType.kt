/*
 * Gson-mapped book category, with its numeric id read from the book_type_id key.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class BookType(
    @SerializedName("book_type_id")
    val bookTypeId: Int,
    val title: String
)
