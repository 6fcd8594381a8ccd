/*
 * One claimable course row with teacher and course identifiers. selectStatus is a var, so a screen
 * can change it after parsing while the other properties stay fixed.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ClaimCourseItemBean(
    var selectStatus: Int,
    @SerializedName("teacher_name") val teacherName: String,
    @SerializedName("course_teacher_id") val courseTeacherId: Int,
    @SerializedName("course_name") val courseName: String,
    @SerializedName("course_code") val courseCode: String,
    @SerializedName("faculty_name") val facultyName: String,
    val type: Int
)
