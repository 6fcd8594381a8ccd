package com.fenvonix.student.bean

import com.google.gson.annotations.SerializedName

/**
 * 一键开华图-入口信息 -- bean 类
 */
data class EntranceInfoBean(
        @SerializedName("img") val cover: String?,
        val url: String?,
        val showMimiImg: String?
)
