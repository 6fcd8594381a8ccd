package com.drarero.model

/**
 * 推荐的教材和课程名称的bean
 */
data class RecommendBookAndCourseNameData(

    val courseName: String,

    val bookList: MutableList<BookRecommendItemEntity>
) {
}
