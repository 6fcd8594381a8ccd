package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 电子书首页轮播图: the picture and where a tap leads (target type 0 opens the target URL).
 */
data class EBookIndexBannerBean(
    @SerializedName("img_url")
    val imgUrl: String?,
    @SerializedName("target_type")
    val targetType: Int,
    @SerializedName("target_url")
    val targetUrl: String
)
