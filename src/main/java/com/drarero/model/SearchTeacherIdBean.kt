/*
 * Carries a teacher's numeric id together with the teacher_code string.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class SearchTeacherIdBean(
    @SerializedName("teacher_id") val teacherId: Int,
    @SerializedName("teacher_code") val teacherCode: String
)
