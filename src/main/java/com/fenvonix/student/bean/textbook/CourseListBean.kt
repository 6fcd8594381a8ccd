package com.fenvonix.student.bean.textbook

import com.google.gson.annotations.SerializedName

/**
 * 课程列表
 */
data class CourseListBean(
    @SerializedName("course_list")
    val courseList: List<String>,
    @SerializedName("personalise_flag")
    val personaliseFlag: Int
)
