package com.fenvonix.teacher.bean.bookselect

/**
 * @Description: 课程tab信息
 *
 */
data class CourseTabBean(
    val title: String, //标题
    val status: String //状态
)
