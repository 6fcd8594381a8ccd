/*
 * One course row in a teacher's book-selection list, decoded from snake_case keys.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * is_selected arrives as a String, while check_status and view_status are Ints; view_status_name
 * is kept as a separate field next to view_status.
 */
data class TeacherSelectBookItemBean(
    @SerializedName("course_teacher_id") val courseTeacherId: Int,
    @SerializedName("check_status") val checkStatus: Int,
    @SerializedName("course_name") val courseName: String,
    @SerializedName("course_code") val courseCode: String,
    @SerializedName("faculty_name") val facultyName: String,
    @SerializedName("teacher_name") val teacherName: String,
    @SerializedName("select_sum") val selectSum: Int,
    @SerializedName("view_status") val viewStatus: Int,
    @SerializedName("is_selected") val selectedStatus: String,
    @SerializedName("view_status_name") val viewStatusName: String
)
