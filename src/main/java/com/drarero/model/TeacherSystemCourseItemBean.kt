package com.drarero.model

import com.google.gson.annotations.SerializedName

data class TeacherSystemCourseItemBean(
    @SerializedName("course_name") val courseName: String,
    @SerializedName("faculty_name") val facultyName: String,
    val allowSelectStatus: Int,
    val msg: String
)
