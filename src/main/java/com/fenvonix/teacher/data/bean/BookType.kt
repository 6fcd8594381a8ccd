/*
 * Pairs a book type id, read from book_type_id, with its title.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

data class BookType(
    @SerializedName("book_type_id")
    val bookTypeId: Int,
    val title: String
)
