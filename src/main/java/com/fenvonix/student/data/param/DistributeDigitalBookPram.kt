/*
 * Carries a teacher class id and one student id, serialized by Gson under snake_case keys.
 */
package com.fenvonix.student.data.param

import com.google.gson.annotations.SerializedName

data class DistributeDigitalBookPram(
    @SerializedName("teacher_class_id")
    val teacherClassId: Int,
    @SerializedName("no_student_id")
    val noStudentId: Int
)
