/*
 * A student row with only class id, name and class name. It is the shape of uncommit_list entries
 * in HomeworkOrExamDetailsBean.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class HomeworkOrExamCommitStatus0ItemBean(
    @SerializedName("class_id") val classId: String,
    @SerializedName("student_name") val studentName: String,
    @SerializedName("class_name") val className: String
)
