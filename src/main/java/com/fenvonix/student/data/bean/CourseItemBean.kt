package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 课程信息，用于课程列表
 *
 * @property id id
 * @property courseCode 课程code
 * @property courseId course id
 * @property courseName 课程名
 * @property classNames class names
 * @property courseType course type
 * @property teacherName teacher name
 */
data class CourseItemBean(
    val id: Int,
    @SerializedName("course_code")
    val courseCode: String,
    @SerializedName("course_id")
    val courseId: Int,
    @SerializedName("course_name")
    val courseName: String,
    @SerializedName("class_names")
    val classNames: String,
    /**
     * 课程类型
     */
    @SerializedName("course_type")
    val courseType: String,
    @SerializedName("teacher_name")
    val teacherName: String
)
