/*
 * Gson model: data holds entries that each have a book_list of books, and course_list holds
 * strings.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class AddBook2BookListData(
    val data: MutableList<CourseBookList>,
    @SerializedName("course_list") val courseList: MutableList<String>
) {

    data class CourseBookList(
        @SerializedName("book_list") val bookList: MutableList<JoinBooklistBookItemBean>
    )
}
