/*
 * Holds one course name together with its numeric id.
 */
package com.fenvonix.student.bean.homepage

data class HomepageRecommendBookCourseNameItemBean(
    val courseName: String,
    val courseNameId: Int
)
