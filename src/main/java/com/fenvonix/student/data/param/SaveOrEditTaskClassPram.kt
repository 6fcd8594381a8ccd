/*
 * Carries a teacher class id plus student ids packed into one String, serialized by Gson under
 * snake_case keys.
 */
package com.fenvonix.student.data.param

import com.google.gson.annotations.SerializedName

data class SaveOrEditTaskClassPram(
    @SerializedName("teacher_class_id")
    val teacherClassId: Int,
    @SerializedName("do_not_student_ids")
    val doNotStudentIds: String
)
