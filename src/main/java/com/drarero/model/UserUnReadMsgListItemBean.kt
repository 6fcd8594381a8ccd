package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 *Description 消息列表项
 **/
data class UserUnReadMsgListItemBean(
    @SerializedName("create_time") val time: String,
    @SerializedName("extra_num") val extraNum: Int,
    val id: Int,
    @SerializedName("is_read") var readStake: Int,
    @SerializedName("notice_type") val noticeType: Int,
    val title: String,
)
