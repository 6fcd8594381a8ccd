/*
 * Carries a book list's base info as parsed from JSON; fields without @SerializedName match keys
 * by their own names.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Only anonymousName and tagStr are nullable; they read from press_name and label.
 */
data class BooklistBaseInfoBean(
    val title: String,
    val cover: String,
    val brief: String,
    @SerializedName("show_type")
    val showType: Int,
    // 是否开启匿名 1:匿名 2:不匿名
    val anonymous: Int,
    // 匿名后显示的内容
    @SerializedName("press_name")
    val anonymousName: String? = null,
    @SerializedName("label")
    val tagStr: String? = null
)
