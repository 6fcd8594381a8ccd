/*
 * Pairs a course name and paging values with a page of recommended books; only book_list is
 * renamed, so the other keys must match their property names.
 */
package com.fenvonix.teacher.bean.textbook

import com.google.gson.annotations.SerializedName

data class RecommendBookWithCourseNameBean(
    val courseName: String,

    val page: Int,

    val pageSize: Int,
    val load: Int,

    @SerializedName("book_list")
    val bookList: List<RecommendBookItemBean>
)
