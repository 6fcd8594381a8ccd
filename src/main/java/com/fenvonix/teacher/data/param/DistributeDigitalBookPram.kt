/*
 * Gson-serialized request parameters carrying two integers: a teacher class id and a no_student_id
 * value.
 */
package com.fenvonix.teacher.data.param

import com.google.gson.annotations.SerializedName

data class DistributeDigitalBookPram(
    @SerializedName("teacher_class_id")
    val teacherClassId: Int,
    @SerializedName("no_student_id")
    val noStudentId:Int
)
