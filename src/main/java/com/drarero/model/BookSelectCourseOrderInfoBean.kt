/*
 * One course order record made of text fields. addTime, statusName, courseName, appointName and
 * operationName come from snake-case keys, while remark keeps its own name.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class BookSelectCourseOrderInfoBean(
    val remark: String,
    @SerializedName("status_name") val statusName: String,
    @SerializedName("course_name") val courseName: String,
    @SerializedName("addtime") val addTime: String,
    @SerializedName("appoint_name") val appointName: String,
    @SerializedName("operation_name") val operationName: String
)
