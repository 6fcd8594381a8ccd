package com.drarero.model

import com.google.gson.annotations.SerializedName

data class AddTaskCoreItemBean(
    val title: String,
    val diffLevel: Int,
    val type: Int,
    @SerializedName("create_time") val createTime: String,
    val itemNum: Int,
    @SerializedName("uniq_code") val uniqCode: String
)
