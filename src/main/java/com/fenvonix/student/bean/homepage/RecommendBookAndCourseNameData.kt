/*
 * Groups a list of recommended books under one course name.
 */
package com.fenvonix.student.bean.homepage

import com.fenvonix.student.bean.textbook.RecommendBookItemBean

data class RecommendBookAndCourseNameData(
    val courseName: String,
    val bookList: List<RecommendBookItemBean>
)
