/*
 * A chosen student's row. menuStatus and evaluateData are mutable, and evaluateData starts null
 * and can be set later.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CourseRandomStudentItemBean(
    @SerializedName("student_id") val studentId: Int,
    @SerializedName("student_name") val studentName: String,
    @SerializedName("student_code") val studentCode: String,
    var menuStatus: Int,
    var evaluateData: CourseInteractionEvaluateBean? = null
)
