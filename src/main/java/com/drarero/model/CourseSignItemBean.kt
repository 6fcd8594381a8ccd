/*
 * One student's sign-in row, used by both lists of CourseSignDetailBean. itemSelectStatus is the
 * only mutable property, and distance and joinTime arrive as text.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CourseSignItemBean(
    var itemSelectStatus: Int,
    @SerializedName("student_name") val studentName: String,
    @SerializedName("data_id") val dataId: Int,
    @SerializedName("student_code") val studentCode: String,
    val signStatus: Int,
    val joinTime: String,
    val distance: String,
    @SerializedName("student_id") val studentId: Int
)
