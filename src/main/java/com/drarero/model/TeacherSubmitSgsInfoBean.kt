/*
 * Holds the certification details a teacher has submitted, together with positionList and
 * professorList, the CodeItem lists from CxgAllTeacherSettingInfoBean.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * Several keys are renamed: gb_major_name and gb_major_id become majorName and majorId,
 * teacher_name becomes userName, and image_url becomes teacherEvidenceUrl. Only courseName2 is
 * nullable, and sex, professor and position are Int codes.
 */
data class TeacherSubmitSgsInfoBean(
    @SerializedName("course_name") val courseName: String,
    @SerializedName("course_name2") val courseName2: String?,
    @SerializedName("school_name") val schoolName: String,
    @SerializedName("faculty_name") val facultyName: String,
    @SerializedName("gb_major_name") val majorName: String,
    val sgsFailMsg: String,
    @SerializedName("teacher_name") val userName: String,
    val sex: Int,
    @SerializedName("school_id") val schoolId: Int,
    val schoolStatus: Int,
    @SerializedName("faculty_id") val facultyId: Int,
    @SerializedName("gb_major_id") val majorId: Int,
    val professor: Int,
    val position: Int,
    @SerializedName("image_url") val teacherEvidenceUrl: String,
    val email: String,
    val code: String,
    val editCourseNameStatus: Int,
    @SerializedName("course_name1") val courseName1: String,
    val positionList: MutableList<CxgAllTeacherSettingInfoBean.CodeItem>,
    val professorList: MutableList<CxgAllTeacherSettingInfoBean.CodeItem>
)
