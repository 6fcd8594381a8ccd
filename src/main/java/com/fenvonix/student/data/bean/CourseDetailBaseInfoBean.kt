/*
 * Carries the base details of one course as parsed by Gson: its batch, code, type, teacher, school
 * and student total, plus the classes it covers.
 */
package com.fenvonix.student.data.bean

import com.drarero.model.ClassItemBean
import com.google.gson.annotations.SerializedName

/**
 * batchName is the only property typed nullable, so callers must handle null there; classList
 * holds ClassItemBean objects and allClassNames holds plain strings, and nothing here keeps the
 * two in step.
 */
data class CourseDetailBaseInfoBean(
    @SerializedName("batch_id") val batchId: Int,
    @SerializedName("batch_name") val batchName: String?,
    @SerializedName("course_code") val courseCode: String,
    @SerializedName("course_id") val courseId: Int,
    @SerializedName("course_name") val courseName: String,
    @SerializedName("course_type") val courseType: String,
    @SerializedName("data_id") val dataId: Int,
    @SerializedName("school_id") val schoolId: Int,
    @SerializedName("teacher_id") val teacherId: Int,
    @SerializedName("teacher_name") val teacherName: String,
    @SerializedName("key") val key: String,
    @SerializedName("total_student_num") val totalStudentNum: Int,
    @SerializedName("class_list") val classList: List<ClassItemBean>,
    @SerializedName("all_class_names") val allClassNames: List<String>
)
