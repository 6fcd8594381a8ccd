/*
 * Holds one course row that Gson reads from snake_case JSON keys, and acts as a multi-type list
 * entry through MultiItemEntity so a multi-item adapter can pick its layout.
 */
package com.fenvonix.student.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * Only itemType has a default, 2, when built in code; every other field must be given.
 */
data class CourseListItemBean(
        @SerializedName("course_code")
        val courseCode: String,
        @SerializedName("course_id")
        val courseId: Int,
        @SerializedName("course_name")
        val courseName: String,
        @SerializedName("data_id")
        val dataId: Int,
        @SerializedName("faculty_name")
        val facultyName: String,
        @SerializedName("teacher_id")
        val teacherId: Int,
        @SerializedName("teacher_name")
        val teacherName: String,
        override val itemType: Int = 2
): MultiItemEntity
