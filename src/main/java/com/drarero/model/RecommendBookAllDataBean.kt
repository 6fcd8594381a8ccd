/*
 * Groups recommended books under a course name; the books nest inside data.book_list.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class RecommendBookAllDataBean(
    @SerializedName("course_name") val courseName: String,
    val data: Data
) {

    data class Data(
        @SerializedName("book_list") val bookList: MutableList<BookRecommendItemEntity>
    )
}
