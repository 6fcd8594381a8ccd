/*
 * One audit row: course and faculty names from snake-case keys, plus a room name and three integer
 * amounts.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class BookReplyAuditItemBean(
    @SerializedName("course_name") val courseName: String,
    @SerializedName("faculty_name") val facultyName: String,
    val roomName: String,
    val studentAmount: Int,
    val teacherAmount: Int,
    val plusAmount: Int
)
