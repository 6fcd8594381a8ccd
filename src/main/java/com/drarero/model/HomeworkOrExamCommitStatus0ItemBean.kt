package com.drarero.model

import com.google.gson.annotations.SerializedName

data class HomeworkOrExamCommitStatus0ItemBean(
    @SerializedName("class_id") val classId: Int,
    @SerializedName("student_name") val studentName: String,
    @SerializedName("class_name") val className: String
)
