/*
 * A student's name and class name, read from the snake-case keys student_name and class_name.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class AssignmentUnFinishStudentItemBean(
    @SerializedName("student_name") val studentName: String,
    @SerializedName("class_name") val className: String
)
