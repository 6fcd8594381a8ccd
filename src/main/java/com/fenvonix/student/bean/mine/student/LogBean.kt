package com.fenvonix.student.bean.mine.student

import com.google.gson.annotations.SerializedName

/**
 * 学生日志
 */
data class LogBean(
    @SerializedName("addtime")
    val addTime: String,
    val remark: String,
    @SerializedName("student_name")
    val studentName: String
)
