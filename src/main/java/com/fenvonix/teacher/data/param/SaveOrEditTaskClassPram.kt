/*
 * Gson-serialized parameters: an integer teacher class id and do_not_student_ids sent as one
 * string.
 */
package com.fenvonix.teacher.data.param

import com.google.gson.annotations.SerializedName

data class SaveOrEditTaskClassPram(
    @SerializedName("teacher_class_id")
    val teacherClassId: Int,
    @SerializedName("do_not_student_ids")
    val doNotStudentIds: String
)
