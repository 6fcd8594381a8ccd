/*
 * Holds one pair of class and student name parsed by Gson, with classId kept as text.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class TaskCommitStatus0ItemBean(
    @SerializedName("class_name") val className: String,
    @SerializedName("class_id") val classId: String,
    @SerializedName("student_name") val studentName: String,
)
