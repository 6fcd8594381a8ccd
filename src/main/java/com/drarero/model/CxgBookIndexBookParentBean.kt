/*
 * Three book lists, any of which may be null. recommendBookList reads r_book_list.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CxgBookIndexBookParentBean(
    val teacherBookList: MutableList<CxgBookIndexBookItemBean>?,
    val schoolBookList: MutableList<CxgBookIndexBookItemBean>?,
    @SerializedName("r_book_list") val recommendBookList: MutableList<CxgBookIndexBookItemBean>?
)
