package com.drarero.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 课程的实体类
 * @property selectFlag Boolean 选择标识
 * @property courseCode String 课程的代码
 * @property courseName String 课程的名字
 * @property courseTeacherId Int 教师的id
 * @property courseType String 课程的类型
 * @property facultyName String 专业的名字
 * @property teacherName String 老师的名字
 * @constructor
 */
@Parcelize
data class SystemCourseItemBean(
        var selectFlag: Boolean = false,
        @SerializedName("course_code")
        val courseCode: String,
        @SerializedName("course_name")
        val courseName: String,
        @SerializedName("course_teacher_id")
        val courseTeacherId: Int,
        @SerializedName("course_type")
        val courseType: String,
        @SerializedName("faculty_name")
        val facultyName: String,
        @SerializedName("teacher_name")
        val teacherName: String
) : Parcelable
