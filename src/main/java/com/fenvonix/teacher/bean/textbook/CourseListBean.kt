/*
 * Gson model for a course list reply: the course names plus an integer personalisation flag.
 */
package com.fenvonix.teacher.bean.textbook

import com.google.gson.annotations.SerializedName

data class CourseListBean(
    @SerializedName("course_list")
    val courseList: List<String>,
    @SerializedName("personalise_flag")
    val personaliseFlag: Int
)
