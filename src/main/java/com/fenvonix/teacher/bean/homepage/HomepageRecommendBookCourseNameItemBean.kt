package com.fenvonix.teacher.bean.homepage

/**
 *课程名称的item
 */
data class HomepageRecommendBookCourseNameItemBean(

    //课程名称
    val courseName: String,
    //课程标签id
    val courseNameId: Int,
) {
}
