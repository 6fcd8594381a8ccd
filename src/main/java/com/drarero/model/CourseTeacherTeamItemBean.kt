/*
 * A teacher in a course team: name, code and teacherId, plus a separate row id.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CourseTeacherTeamItemBean(
    @SerializedName("teacher_name") val teacherName: String,
    @SerializedName("teacher_code") val teacherCode: String,
    @SerializedName("teacher_id") val teacherId: Int,
    val id: Int
)
