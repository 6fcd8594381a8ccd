/*
 * One student's sign record; joinTime and signStatus have no SerializedName, so their JSON keys
 * must match the field names exactly.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class StudentSignItemBean(
    @SerializedName("student_id") val studentId: Int,
    @SerializedName("student_name") val studentName: String,
    @SerializedName("student_code") val studentCode: String,
    val joinTime: String,
    val signStatus: Int
)
