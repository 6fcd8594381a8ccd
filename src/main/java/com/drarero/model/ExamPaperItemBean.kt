package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ExamPaperItemBean(
    val paperName: String,
    val paperCode: String,
    @SerializedName("create_time") val createTime: Long
)
