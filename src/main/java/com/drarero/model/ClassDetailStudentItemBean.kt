/*
 * A student in a class: name and code from snake-case keys, plus an id.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ClassDetailStudentItemBean(
    @SerializedName("student_name") val studentName: String,
    @SerializedName("student_code") val studentCode: String,
    val id: Int
)
