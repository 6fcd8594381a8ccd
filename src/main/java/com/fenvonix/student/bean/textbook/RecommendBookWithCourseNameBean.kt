/*
 * Pairs a course name and paging values with its books, read from the book_list key.
 */
package com.fenvonix.student.bean.textbook

import com.google.gson.annotations.SerializedName

data class RecommendBookWithCourseNameBean(
    val courseName: String,
    val page: Int,
    val pageSize: Int,
    val load: Int,
    @SerializedName("book_list")
    val bookList: List<RecommendBookItemBean>
)
