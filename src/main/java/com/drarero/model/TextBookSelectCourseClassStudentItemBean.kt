/*
 * One student of a class; selectedStatus is an Int var, so it can be changed on the decoded item.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class TextBookSelectCourseClassStudentItemBean(
    var selectedStatus: Int,
    @SerializedName("student_id") val studentId: Int,
    @SerializedName("student_name") val studentName: String,
    @SerializedName("student_code") val studentCode: String
)
