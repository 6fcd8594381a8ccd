package com.drarero.model

import com.google.gson.annotations.SerializedName

data class BookSelectCourseOrderInfoBean(
    val remark: String,
    @SerializedName("status_name") val statusName: String,
    @SerializedName("course_name") val courseName: String,
    @SerializedName("addtime") val addTime: String,
    val appointName: String,
    val operationName: String
)
