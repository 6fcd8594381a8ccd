/*
 * One course of the teacher's system course list, made Parcelable through @Parcelize;
 * allowSelectStatus, msg and teacherBookStatus are read without any renaming.
 */
package com.drarero.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeacherSystemCourseItemBean(
    @SerializedName("course_name") val courseName: String,
    @SerializedName("faculty_name") val facultyName: String,
    val allowSelectStatus: Int,
    val msg: String,
    @SerializedName("course_teacher_id") val courseTeacherId: Int,
    val teacherBookStatus: Int
) : Parcelable
