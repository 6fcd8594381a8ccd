/*
 * Pairs a book's details with its BookExcellentBean entries; that list is nullable, so it may be
 * null when book_excellent_list is absent.
 */
package com.drarero.model

import com.fenvonix.student.bean.quickbook.BookExcellentBean
import com.google.gson.annotations.SerializedName

data class BookDetailsParentBean(
    val list: BookDetailsListBean,
    @SerializedName("book_excellent_list") val bookExcellentList: MutableList<BookExcellentBean>?
)
