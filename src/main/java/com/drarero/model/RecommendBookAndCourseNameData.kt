package com.drarero.model

import com.fenvonix.teacher.bean.textbook.RecommendBookItemBean

/**
 * 推荐的教材和课程名称的bean
 */
data class RecommendBookAndCourseNameData(

    val courseName: String,

    val bookList: List<RecommendBookItemBean>
) {
}
