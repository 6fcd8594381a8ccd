package com.drarero.network.data

import com.google.gson.annotations.SerializedName

data class TeacherShareResItemBean(
    val name: String,
    val model: String,
    val fileTypeName: String,
    val id: Int,
    val isExternalLink: Int,
    val filePath: String,
    @SerializedName("addtime") val addTime: String
)
