/*
 * Wraps one page of a press's books, an optional recommended list and a course status code; the
 * page itself nests under data.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * recommendBookList is nullable, so a reply without r_book_list leaves it null.
 */
data class PressAllBookBean(
    val data: Data,
    @SerializedName("r_book_list") val recommendBookList: MutableList<PressBookItemBean>?,
    @SerializedName("course_status") val courseStatus: Int
) {

    /**
     * The JSON keys current and last_page are read into currentPage and pageCount.
     */
    data class Data(
        @SerializedName("current") val currentPage: Int,
        @SerializedName("last_page") val pageCount: Int,
        @SerializedName("data") val records: MutableList<PressBookItemBean>
    )
}
